// Stand-in for FFmpegKit's com.arthenica.ffmpegkit.Statistics: how far (in ms of output) a session has got.
package com.arthenica.ffmpegkit;

public class Statistics {
    private final long sessionId;
    private final int time;

    public Statistics(long sessionId, int time) {
        this.sessionId = sessionId;
        this.time = time;
    }

    public long getSessionId() { return sessionId; }

    public int getTime() { return time; }
}
