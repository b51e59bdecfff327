/*
 * Provides one shared ObjectEncoder for ConfigMessage values. Loading the class freezes property
 * maps for field tags 1 through 8, each built under MessageType with zzcw.DEFAULT. After the class
 * is loaded, encode casts its input and then throws.
 */
package app.encoding;

import app.media.support.AnnotationMaps;
import app.serialization.ObjectEncoder;
import app.util.PropertyMapFactory;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import java.io.IOException;

public final class ConfigEncoder implements ObjectEncoder {
public static final ConfigEncoder INSTANCE;
@Override
public final void encode(Object obj, Object obj2) throws IOException {
// Any argument that is not a ConfigMessage raises ClassCastException here, while null passes the
// cast. The second argument is never read.
ConfigMessage message = (ConfigMessage) obj;
// Always fails once the type check has passed.
throw null;
}
static {
// INSTANCE is assigned before the map calls run. If any of those calls throws, class
// initialization fails as a whole, and later uses of the class raise NoClassDefFoundError.
ConfigEncoder configEncoder = new ConfigEncoder();
INSTANCE = configEncoder;
// Field property maps are built, but the results are not kept.
zzcw replicationInfo = zzcw.DEFAULT;
AnnotationMaps.freeze(PropertyMapFactory.create(MessageType.class, new FieldTag(1, replicationInfo)));
zzcw replicationInfo2 = zzcw.DEFAULT;
AnnotationMaps.freeze(PropertyMapFactory.create(MessageType.class, new FieldTag(2, replicationInfo2)));
zzcw replicationInfo3 = zzcw.DEFAULT;
AnnotationMaps.freeze(PropertyMapFactory.create(MessageType.class, new FieldTag(3, replicationInfo3)));
zzcw replicationInfo4 = zzcw.DEFAULT;
AnnotationMaps.freeze(PropertyMapFactory.create(MessageType.class, new FieldTag(4, replicationInfo4)));
zzcw replicationInfo5 = zzcw.DEFAULT;
AnnotationMaps.freeze(PropertyMapFactory.create(MessageType.class, new FieldTag(5, replicationInfo5)));
zzcw replicationInfo6 = zzcw.DEFAULT;
AnnotationMaps.freeze(PropertyMapFactory.create(MessageType.class, new FieldTag(6, replicationInfo6)));
zzcw replicationInfo7 = zzcw.DEFAULT;
AnnotationMaps.freeze(PropertyMapFactory.create(MessageType.class, new FieldTag(7, replicationInfo7)));
zzcw replicationInfo8 = zzcw.DEFAULT;
AnnotationMaps.freeze(PropertyMapFactory.create(MessageType.class, new FieldTag(8, replicationInfo8)));
}
}
