/*
 * Provides the encoder for ProtoMessageT6 and registers one field tag, number 1 with zzcw.DEFAULT,
 * with EncoderRegistry at class initialization.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import app.media.support.EncoderRegistry;
import java.io.IOException;
import serialization.ValueEncoder;
import util.Helpers;

public final class ProtoEncoderR3 implements ValueEncoder {
    /**
     * Shared instance; reading it triggers the registration.
     */
    public static final ProtoEncoderR3 INSTANCE = new ProtoEncoderR3();

    static {
        zzcw encoding = zzcw.DEFAULT;
        EncoderRegistry.register(Helpers.property(
                FieldTag.class, new FieldSpec(1, encoding)));
    }

    @Override
    public final void encode(final Object obj, final Object obj2) throws IOException {
        // Input that is not a ProtoMessageT6 fails this cast.
        final ProtoMessageT6 protoMessageT6 = (ProtoMessageT6) obj;
        throw null;
    }
}
