/*
 * Provides one shared ObjectEncoder for LatencyMessage values. Loading the class freezes property
 * maps for field tags 1 through 14, each built under MessageType with zzcw.DEFAULT. After the
 * class is loaded, encode casts its input and then throws.
 */
package app.encoding;

import app.media.support.AnnotationMaps;
import app.serialization.ObjectEncoder;
import app.util.PropertyMapFactory;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import java.io.IOException;

public final class LatencyEncoder implements ObjectEncoder {
public static final LatencyEncoder INSTANCE;
@Override
public final void encode(Object obj, Object obj2) throws IOException {
// Any argument that is not a LatencyMessage raises ClassCastException here, while null passes the
// cast. The second argument is never read.
LatencyMessage message = (LatencyMessage) obj;
// Always fails once the type check has passed.
throw null;
}
static {
// INSTANCE is assigned before the fourteen map calls run. If any of those calls throws, class
// initialization fails as a whole, and later uses of the class raise NoClassDefFoundError.
LatencyEncoder latencyEncoder = new LatencyEncoder();
INSTANCE = latencyEncoder;
// Field property maps are built, but the results are not kept.
zzcw replicationInfo = zzcw.DEFAULT;
// The tags run one after another from 1 to 14, with one call per tag. Every call passes the same
// zzcw.DEFAULT value, so the tag number is the only thing that differs between calls. The numbered
// local variables all hold that same value.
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
zzcw replicationInfo9 = zzcw.DEFAULT;
AnnotationMaps.freeze(PropertyMapFactory.create(MessageType.class, new FieldTag(9, replicationInfo9)));
zzcw replicationInfo10 = zzcw.DEFAULT;
AnnotationMaps.freeze(PropertyMapFactory.create(MessageType.class, new FieldTag(10, replicationInfo10)));
zzcw replicationInfo11 = zzcw.DEFAULT;
AnnotationMaps.freeze(PropertyMapFactory.create(MessageType.class, new FieldTag(11, replicationInfo11)));
zzcw replicationInfo12 = zzcw.DEFAULT;
AnnotationMaps.freeze(PropertyMapFactory.create(MessageType.class, new FieldTag(12, replicationInfo12)));
zzcw replicationInfo13 = zzcw.DEFAULT;
AnnotationMaps.freeze(PropertyMapFactory.create(MessageType.class, new FieldTag(13, replicationInfo13)));
zzcw replicationInfo14 = zzcw.DEFAULT;
AnnotationMaps.freeze(PropertyMapFactory.create(MessageType.class, new FieldTag(14, replicationInfo14)));
}
}
