/*
 * Provides one shared ObjectEncoder for ErrorMessage values. Loading the class freezes property
 * maps for field tags 1 through 4, each built under MessageType with zzcw.DEFAULT. After the class
 * is loaded, encode casts its input and then throws.
 */
package app.encoding;

import app.media.support.AnnotationMaps;
import app.serialization.ObjectEncoder;
import app.util.PropertyMapFactory;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import java.io.IOException;

public final class ErrorEncoder implements ObjectEncoder {
public static final ErrorEncoder INSTANCE;
@Override
public final void encode(Object obj, Object obj2) throws IOException {
// Any argument that is not an ErrorMessage raises ClassCastException here, while null passes the
// cast. The second argument is never read.
ErrorMessage message = (ErrorMessage) obj;
// Always fails once the type check has passed.
throw null;
}
static {
ErrorEncoder errorEncoder = new ErrorEncoder();
INSTANCE = errorEncoder;
// Field property maps are built, but the results are not kept.
zzcw replicationInfo = zzcw.DEFAULT;
AnnotationMaps.freeze(PropertyMapFactory.create(MessageType.class, new FieldTag(1, replicationInfo)));
zzcw replicationInfo2 = zzcw.DEFAULT;
AnnotationMaps.freeze(PropertyMapFactory.create(MessageType.class, new FieldTag(2, replicationInfo2)));
zzcw replicationInfo3 = zzcw.DEFAULT;
AnnotationMaps.freeze(PropertyMapFactory.create(MessageType.class, new FieldTag(3, replicationInfo3)));
zzcw replicationInfo4 = zzcw.DEFAULT;
AnnotationMaps.freeze(PropertyMapFactory.create(MessageType.class, new FieldTag(4, replicationInfo4)));
}
}
