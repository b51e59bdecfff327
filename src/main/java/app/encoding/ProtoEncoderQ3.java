/*
 * Provides the encoder for ProtoMessageS6, registering two field tags, numbered 1 and 2, with
 * EncoderRegistry as the class initializes.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import app.media.support.EncoderRegistry;
import java.io.IOException;
import serialization.ValueEncoder;
import util.Helpers;

public final class ProtoEncoderQ3 implements ValueEncoder {
    /**
     * Shared instance; reading it triggers those registrations.
     */
    public static final ProtoEncoderQ3 INSTANCE = new ProtoEncoderQ3();

    static {
        zzcw encoding = zzcw.DEFAULT;
        EncoderRegistry.register(Helpers.property(
                FieldTag.class, new FieldSpec(1, encoding)));
        zzcw encoding2 = zzcw.DEFAULT;
        EncoderRegistry.register(Helpers.property(
                FieldTag.class, new FieldSpec(2, encoding2)));
    }

    @Override
    public final void encode(final Object obj, final Object obj2) throws IOException {
        // Input must be a ProtoMessageS6, or the cast throws ClassCastException.
        final ProtoMessageS6 protoMessageS6 = (ProtoMessageS6) obj;
        throw null;
    }
}
