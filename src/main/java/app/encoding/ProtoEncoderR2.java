/*
 * Provides the encoder for ProtoMessageX5 and registers five field tags, numbered 1 through 5,
 * with EncoderRegistry when the class initializes.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import app.media.support.EncoderRegistry;
import java.io.IOException;
import serialization.ValueEncoder;
import util.Helpers;

public final class ProtoEncoderR2 implements ValueEncoder {
    /**
     * Shared instance; a read from another class triggers all five registrations.
     */
    public static final ProtoEncoderR2 INSTANCE = new ProtoEncoderR2();

    static {
        // Specs go in ascending order, each pairing its number with zzcw.DEFAULT.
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
        // Tag 5 is the last, so the numbers run contiguously from 1.
        EncoderRegistry.register(Helpers.property(
                FieldTag.class, new FieldSpec(5, encoding5)));
    }

    @Override
    public final void encode(final Object obj, final Object obj2) throws IOException {
        // Only a ProtoMessageX5 passes this cast.
        final ProtoMessageX5 protoMessageX5 = (ProtoMessageX5) obj;
        throw null;
    }
}
