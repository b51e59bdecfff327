// Stand-in for FFmpegKit's com.arthenica.ffmpegkit.FFmpegSession: the arguments, logs and return code of one run.
package com.arthenica.ffmpegkit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Unlike FFmpegKit's own session, this stub keeps no session state, start or end times, or
 * statistics; it records only logs and the return code.
 */
public class FFmpegSession {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final long sessionId = NEXT_ID.getAndIncrement();
    private final String[] arguments;
    private final List<String> logs = new ArrayList<>();
    private final LogCallback logCallback;
    private volatile ReturnCode returnCode;
    volatile boolean cancelled;
    volatile Process process;

    FFmpegSession(String[] arguments, LogCallback logCallback) {
        this.arguments = arguments;
        this.logCallback = logCallback;
    }

    public long getSessionId() { return sessionId; }

    public String[] getArguments() { return arguments; }

    public ReturnCode getReturnCode() { return returnCode; }

    void complete(int code) { returnCode = new ReturnCode(code); }

    void log(String message) {
        synchronized (logs) {
            logs.add(message);
        }
        if (logCallback != null) logCallback.apply(new Log(sessionId, message));
    }

    public String getLogsAsString() {
        synchronized (logs) {
            return String.join("\n", logs);
        }
    }
}
