/*
 * Fixed snapshot of a LogEventBuilder. The constructor copies the builder's five nullable fields
 * once, so later reassignments on the builder do not reach the event.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_text_common.zzou;

public final class ImmutableLogEvent {

    public final Long timestampMs;
    public final Boolean isRecognized;

    public final zzou imageInfo;

    public final Boolean hasResult;
    public final Boolean isColdCall;

    public ImmutableLogEvent(LogEventBuilder builder) {
        this.timestampMs = builder.timestampMs;
        this.imageInfo = builder.imageInfo;
        this.hasResult = builder.hasResult;
        this.isColdCall = builder.isColdCall;
        this.isRecognized = builder.isRecognized;
    }
}
