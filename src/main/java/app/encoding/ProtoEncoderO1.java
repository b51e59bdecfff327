/*
 * Provides the encoder for ProtoMessageU0 and registers three field tags, numbered 1 to 3, with
 * EncoderRegistry during class initialization.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import app.media.support.EncoderRegistry;
import java.io.IOException;
import serialization.ValueEncoder;
import util.Helpers;

public final class ProtoEncoderO1 implements ValueEncoder {
    /**
     * Shared instance; reading it from another class triggers the static registrations.
     */
    public static final ProtoEncoderO1 INSTANCE = new ProtoEncoderO1();

    static {
        // All three specs carry zzcw.DEFAULT.
        zzcw encoding = zzcw.DEFAULT;
        EncoderRegistry.register(Helpers.property(
                FieldTag.class, new FieldSpec(1, encoding)));
        zzcw encoding2 = zzcw.DEFAULT;
        EncoderRegistry.register(Helpers.property(
                FieldTag.class, new FieldSpec(2, encoding2)));
        zzcw encoding3 = zzcw.DEFAULT;
        EncoderRegistry.register(Helpers.property(
                FieldTag.class, new FieldSpec(3, encoding3)));
    }

    @Override
    public final void encode(final Object obj, final Object obj2) throws IOException {
        // Input that is not a ProtoMessageU0 fails this cast with ClassCastException.
        final ProtoMessageU0 protoMessageU0 = (ProtoMessageU0) obj;
        throw null;
    }
}
