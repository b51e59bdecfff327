/*
 * Writes a LogEventStats into an EncodingContext as three named fields: log event key, event count
 * and inference duration stats. Each static FieldDescriptor pairs a field name with a MessageType
 * annotation carrying tag 1, 2 or 3. The descriptors are built once at class load and reused by
 * every encode call through the shared INSTANCE.
 */
package app.encoding;

import app.media.support.AnnotationBuilder;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import encoders.EncodingContext;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import maps.AnnotationMaps;

import java.io.IOException;
import java.util.HashMap;

public final class MetricsEncoder implements ObjectEncoder {
    public static final MetricsEncoder INSTANCE = new MetricsEncoder();

    public static final FieldDescriptor LOG_EVENT_KEY;

    public static final FieldDescriptor EVENT_COUNT;

    public static final FieldDescriptor INFERENCE_DURATION_STATS;

    static {
        // Each annotation map is turned into descriptor annotations by AnnotationBuilder.build
        // before the descriptor is created.
        HashMap map = AnnotationMaps.of(MessageType.class, new FieldTag(1, zzcw.DEFAULT));
        LOG_EVENT_KEY = new FieldDescriptor("logEventKey", AnnotationBuilder.build(map));
        HashMap map1 = AnnotationMaps.of(MessageType.class, new FieldTag(2, zzcw.DEFAULT));
        EVENT_COUNT = new FieldDescriptor("eventCount", AnnotationBuilder.build(map1));
        HashMap map2 = AnnotationMaps.of(MessageType.class, new FieldTag(3, zzcw.DEFAULT));
        INFERENCE_DURATION_STATS = new FieldDescriptor("inferenceDurationStats", AnnotationBuilder.build(map2));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The casts require a LogEventStats value and an EncodingContext; any other type fails
        // with ClassCastException.
        LogEventStats logEventStats = (LogEventStats) value;
        EncodingContext encodingContext = (EncodingContext) context;
        ModelResource modelResource = logEventStats.logEventKey;
        // Fields are added in tag order 1, 2, 3, each taken directly from the stats object.
        encodingContext.add(LOG_EVENT_KEY, modelResource);
        encodingContext.add(EVENT_COUNT, logEventStats.eventCount);
        encodingContext.add(INFERENCE_DURATION_STATS, logEventStats.inferenceDurationStats);
    }
}
