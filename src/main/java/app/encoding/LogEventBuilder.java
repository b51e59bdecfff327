/*
 * Mutable holder whose nullable public fields are read by the ImmutableLogEvent constructor.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_text_common.zzou;

// Builder for ImmutableLogEvent
public final class LogEventBuilder {

    public Long timestampMs;
    public Boolean isRecognized;
    public zzou imageInfo;
    public Boolean hasResult;
    public Boolean isColdCall;
}
