/*
 * Provides the encoder for ProtoMessageW0 values. When the class initializes, its static block
 * registers eight field tags, numbered 1 through 8, with EncoderRegistry, using one
 * Helpers.property call per number.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import app.media.support.EncoderRegistry;
import java.io.IOException;
import serialization.ValueEncoder;
import util.Helpers;

public final class ProtoEncoderQ1 implements ValueEncoder {
    /**
     * Shared instance; reading it from another class triggers the static block, with all eight
     * registrations.
     */
    public static final ProtoEncoderQ1 INSTANCE = new ProtoEncoderQ1();

    static {
        // Every FieldSpec pairs its number with zzcw.DEFAULT, so the entries differ only in that
        // number.
        zzcw encoding = zzcw.DEFAULT;
        EncoderRegistry.register(Helpers.property(
                FieldTag.class, new FieldSpec(1, encoding)));
        zzcw encoding2 = zzcw.DEFAULT;
        EncoderRegistry.register(Helpers.property(
                FieldTag.class, new FieldSpec(2, encoding2)));
        zzcw encoding3 = zzcw.DEFAULT;
        EncoderRegistry.register(Helpers.property(
                FieldTag.class, new FieldSpec(3, encoding3)));
        zzcw encoding4 = zzcw.DEFAULT;
        EncoderRegistry.register(Helpers.property(
                FieldTag.class, new FieldSpec(4, encoding4)));
        zzcw encoding5 = zzcw.DEFAULT;
        EncoderRegistry.register(Helpers.property(
                FieldTag.class, new FieldSpec(5, encoding5)));
        zzcw encoding6 = zzcw.DEFAULT;
        EncoderRegistry.register(Helpers.property(
                FieldTag.class, new FieldSpec(6, encoding6)));
        zzcw encoding7 = zzcw.DEFAULT;
        EncoderRegistry.register(Helpers.property(
                FieldTag.class, new FieldSpec(7, encoding7)));
        zzcw encoding8 = zzcw.DEFAULT;
        // The last tag is 8, which keeps the numbers contiguous from 1.
        EncoderRegistry.register(Helpers.property(
                FieldTag.class, new FieldSpec(8, encoding8)));
    }

    @Override
    public final void encode(final Object obj, final Object obj2) throws IOException {
        // A caller must pass a ProtoMessageW0; other types make this cast throw
        // ClassCastException.
        final ProtoMessageW0 protoMessageW0 = (ProtoMessageW0) obj;
        throw null;
    }
}
