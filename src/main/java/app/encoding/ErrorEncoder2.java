/*
 * Encoder for ErrorMessage values, reached through one shared INSTANCE. Initializing the class
 * registers five field specs in EncoderRegistry, tags 1 through 5 in ascending order. Each spec is
 * wrapped by PropertyMaps.of under the FieldTag key and uses the default zzcw value.
 */
package app.encoding;

import app.media.support.EncoderRegistry;
import app.util.PropertyMaps;
import c8.c_2;
import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import java.io.IOException;

// ErrorMessage encoder
public final class ErrorEncoder2 implements c_2 {

    public static final ErrorEncoder2 INSTANCE = new ErrorEncoder2();

    static {
        EncoderRegistry.register(PropertyMaps.of(FieldTag.class, new FieldSpec(1, zzcw.DEFAULT)));
        EncoderRegistry.register(PropertyMaps.of(FieldTag.class, new FieldSpec(2, zzcw.DEFAULT)));
        EncoderRegistry.register(PropertyMaps.of(FieldTag.class, new FieldSpec(3, zzcw.DEFAULT)));
        EncoderRegistry.register(PropertyMaps.of(FieldTag.class, new FieldSpec(4, zzcw.DEFAULT)));
        EncoderRegistry.register(PropertyMaps.of(FieldTag.class, new FieldSpec(5, zzcw.DEFAULT)));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        // Passing a value of any other type makes this cast throw ClassCastException.
        ErrorMessage message = (ErrorMessage) value;
        throw null;
    }
}
