/*
 * Provides the encoder for ProtoMessageY6 values. When the class is initialized, its static block
 * registers eleven field tags, numbered 1 through 11 in order, with EncoderRegistry, each built by
 * Helpers.property from FieldTag.class and a FieldSpec.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import app.media.support.EncoderRegistry;
import java.io.IOException;
import serialization.ValueEncoder;
import util.Helpers;

public final class ProtoEncoderN3 implements ValueEncoder {
    /**
     * Static shared instance, assigned before the static block in textual order; reading it from
     * another class still triggers the whole initialization, registrations included.
     */
    public static final ProtoEncoderN3 INSTANCE = new ProtoEncoderN3();

    static {
        // Each FieldSpec pairs its number with zzcw.DEFAULT, so the eleven registrations differ
        // only in that number.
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
        EncoderRegistry.register(Helpers.property(
                FieldTag.class, new FieldSpec(8, encoding8)));
        zzcw encoding9 = zzcw.DEFAULT;
        EncoderRegistry.register(Helpers.property(
                FieldTag.class, new FieldSpec(9, encoding9)));
        zzcw encoding10 = zzcw.DEFAULT;
        // Field numbers stay contiguous through 11, with no gaps or repeats.
        EncoderRegistry.register(Helpers.property(
                FieldTag.class, new FieldSpec(10, encoding10)));
        zzcw encoding11 = zzcw.DEFAULT;
        EncoderRegistry.register(Helpers.property(
                FieldTag.class, new FieldSpec(11, encoding11)));
    }

    @Override
    public final void encode(final Object obj, final Object obj2) throws IOException {
        // The first argument is cast to ProtoMessageY6, so a value of another type fails here with
        // ClassCastException.
        final ProtoMessageY6 protoMessageY6 = (ProtoMessageY6) obj;
        throw null;
    }
}
