/*
 * Encodes a ModelResource by handing five descriptors, each paired with a value, to the context
 * object in field-tag order 1 to 5. The static block builds the descriptors once. Each one is
 * named after its field and carries a FieldTag annotation with its tag number. Encoding reuses
 * them through the shared INSTANCE.
 */
package app.encoding;

import app.media.support.AnnotationBuilder;
import app.util.PropertyMaps;
import c8.b_2;
import c8.c_2;
import c8.d_2;
import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;
import com.google.android.gms.internal.mlkit_vision_text_common.zzou;

import java.io.IOException;
import java.util.HashMap;

/**
 * Encoder for {@link ModelResource}.
 */
public final class LogEventEncoder2 implements c_2 {

    public static final LogEventEncoder2 INSTANCE = new LogEventEncoder2();

    public static final b_2 errorCodeDescriptor;
    public static final b_2 hasResultDescriptor;
    public static final b_2 isColdCallDescriptor;
    public static final b_2 imageInfoDescriptor;
    public static final b_2 recognizerOptionsDescriptor;

    @Override
    public final void a(Object value, Object context) throws IOException {
        // The value must be a ModelResource and the context a d_2, or these casts throw
        // ClassCastException.
        ModelResource event = (ModelResource) value;
        d_2 ctx = (d_2) context;
        zzou errorCode = event.errorCode;
        ctx.a(errorCodeDescriptor, errorCode);
        ctx.a(hasResultDescriptor, null);
        ctx.a(isColdCallDescriptor, event.isColdCall);
        ctx.a(imageInfoDescriptor, null);
        ctx.a(recognizerOptionsDescriptor, event.recognizerOptions);
    }

    static {
        // The properties variable is reused for all five descriptors. Each map is passed to
        // AnnotationBuilder.build before the variable is reassigned, so every descriptor gets the
        // tag number paired with its own name.
        HashMap properties = PropertyMaps.of(FieldTag.class, new FieldSpec(1, zzcw.DEFAULT));
        errorCodeDescriptor = new b_2("errorCode", AnnotationBuilder.build(properties));
        properties = PropertyMaps.of(FieldTag.class, new FieldSpec(2, zzcw.DEFAULT));
        hasResultDescriptor = new b_2("hasResult", AnnotationBuilder.build(properties));
        properties = PropertyMaps.of(FieldTag.class, new FieldSpec(3, zzcw.DEFAULT));
        isColdCallDescriptor = new b_2("isColdCall", AnnotationBuilder.build(properties));
        properties = PropertyMaps.of(FieldTag.class, new FieldSpec(4, zzcw.DEFAULT));
        imageInfoDescriptor = new b_2("imageInfo", AnnotationBuilder.build(properties));
        properties = PropertyMaps.of(FieldTag.class, new FieldSpec(5, zzcw.DEFAULT));
        recognizerOptionsDescriptor = new b_2("recognizerOptions", AnnotationBuilder.build(properties));
    }
}
