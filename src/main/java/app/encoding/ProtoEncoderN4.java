/*
 * Provides the encoder for EquivalenceKeyQ7 values and registers five field tags, numbered 1
 * through 5, with EncoderRegistry when the class initializes.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import app.media.support.EncoderRegistry;
import java.io.IOException;
import serialization.ValueEncoder;
import util.Helpers;

public final class ProtoEncoderN4 implements ValueEncoder {
    /**
     * Shared instance; reading it from another class first runs the static registrations.
     */
    public static final ProtoEncoderN4 INSTANCE = new ProtoEncoderN4();

    static {
        // Each spec uses zzcw.DEFAULT, so only the field number tells the five apart.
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
    }

    @Override
    public final void encode(final Object obj, final Object obj2) throws IOException {
        // Input must be an EquivalenceKeyQ7; anything else makes this cast throw
        // ClassCastException.
        final EquivalenceKeyQ7 equivalenceKeyQ7 = (EquivalenceKeyQ7) obj;
        throw null;
    }
}
