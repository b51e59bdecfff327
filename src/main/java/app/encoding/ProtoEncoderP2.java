/*
 * Provides the encoder for ProtoMessageV5, registering field tags 1 and 2 with EncoderRegistry
 * when the class initializes.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import app.media.support.EncoderRegistry;
import java.io.IOException;
import serialization.ValueEncoder;
import util.Helpers;

public final class ProtoEncoderP2 implements ValueEncoder {
    /**
     * Shared instance; reading it triggers both registrations.
     */
    public static final ProtoEncoderP2 INSTANCE = new ProtoEncoderP2();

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
        // An argument that is not a ProtoMessageV5 fails this cast with ClassCastException.
        final ProtoMessageV5 protoMessageV5 = (ProtoMessageV5) obj;
        throw null;
    }
}
