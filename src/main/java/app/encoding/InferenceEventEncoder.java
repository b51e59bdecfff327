/*
 * Encodes an InferenceEventRecord into an EncodingContext as three named fields: its log event,
 * image info and recognizer options. The static initializer builds one FieldDescriptor per field,
 * tagged 1, 2 and 3 under MessageType with zzcw.DEFAULT. encode then passes each record field to
 * EncodingContext.add together with its descriptor.
 */
package app.encoding;

import app.media.support.AnnotationBuilder;
import app.serialization.EncodingContext;
import app.serialization.FieldDescriptor;
import app.serialization.ObjectEncoder;
import app.util.PropertyMapFactory;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import java.io.IOException;
import java.util.HashMap;

public final class InferenceEventEncoder implements ObjectEncoder {
public static final InferenceEventEncoder INSTANCE;
public static final FieldDescriptor logEventDescriptor;
public static final FieldDescriptor imageInfoDescriptor;
public static final FieldDescriptor optionsDescriptor;
static {
InferenceEventEncoder inferenceEventEncoder = new InferenceEventEncoder();
INSTANCE = inferenceEventEncoder;
zzcw replicationInfo = zzcw.DEFAULT;
// Each descriptor pairs a field name with the annotation built from one tag's property map. Here
// inferenceCommonLogEvent gets tag 1, imageInfo gets tag 2 and recognizerOptions gets tag 3.
HashMap properties = PropertyMapFactory.create(MessageType.class, new FieldTag(1, replicationInfo));
logEventDescriptor = new FieldDescriptor("inferenceCommonLogEvent", AnnotationBuilder.build(properties));
zzcw replicationInfo2 = zzcw.DEFAULT;
HashMap properties2 = PropertyMapFactory.create(MessageType.class, new FieldTag(2, replicationInfo2));
imageInfoDescriptor = new FieldDescriptor("imageInfo", AnnotationBuilder.build(properties2));
zzcw replicationInfo3 = zzcw.DEFAULT;
HashMap properties3 = PropertyMapFactory.create(MessageType.class, new FieldTag(3, replicationInfo3));
optionsDescriptor = new FieldDescriptor("recognizerOptions", AnnotationBuilder.build(properties3));
}

@Override
public final void encode(Object obj, Object obj2) throws IOException {
// If either argument has the wrong type, a cast throws ClassCastException before anything is
// written.
InferenceEventRecord inferenceEventRecord = (InferenceEventRecord) obj;
EncodingContext encodingContext = (EncodingContext) obj2;
// Fields are added in tag order 1, 2, 3, matching the order in which the descriptors are declared.
encodingContext.add(logEventDescriptor, inferenceEventRecord.logEvent);
encodingContext.add(imageInfoDescriptor, inferenceEventRecord.imageInfo);
encodingContext.add(optionsDescriptor, inferenceEventRecord.options);
}
}
