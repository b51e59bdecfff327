/*
 * Provides the encoder for ProtoMessageU7, registering a single field tag numbered 1, using
 * zzcw.DEFAULT, with EncoderRegistry during class initialization.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import app.media.support.EncoderRegistry;
import java.io.IOException;
import serialization.ValueEncoder;
import util.Helpers;

public final class ProtoEncoderR4 implements ValueEncoder {
    /**
     * Shared instance; a read from another class triggers the single registration.
     */
    public static final ProtoEncoderR4 INSTANCE = new ProtoEncoderR4();

    static {
        zzcw encoding = zzcw.DEFAULT;
        EncoderRegistry.register(Helpers.property(
                FieldTag.class, new FieldSpec(1, encoding)));
    }

    @Override
    public final void encode(final Object obj, final Object obj2) throws IOException {
        // A value other than a ProtoMessageU7 fails this cast with ClassCastException.
        final ProtoMessageU7 protoMessageU7 = (ProtoMessageU7) obj;
        throw null;
    }
}
