/*
 * Provides the encoder for ProtoMessageT5 and, during class initialization, registers four field
 * tags numbered 1 through 4 with EncoderRegistry.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import app.media.support.EncoderRegistry;
import java.io.IOException;
import serialization.ValueEncoder;
import util.Helpers;

public final class ProtoEncoderN2 implements ValueEncoder {
    /**
     * Shared instance; reading it from another class triggers initialization, which runs the
     * registrations.
     */
    public static final ProtoEncoderN2 INSTANCE = new ProtoEncoderN2();

    static {
        // Every tag uses zzcw.DEFAULT, so entries differ only by field number.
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
    }

    @Override
    public final void encode(final Object obj, final Object obj2) throws IOException {
        // A caller must pass a ProtoMessageT5; any other type makes this cast throw
        // ClassCastException.
        final ProtoMessageT5 protoMessageT5 = (ProtoMessageT5) obj;
        throw null;
    }
}
