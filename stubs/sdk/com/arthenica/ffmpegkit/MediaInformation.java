// Stand-in for FFmpegKit's com.arthenica.ffmpegkit.MediaInformation: the duration and streams of a media file.
package com.arthenica.ffmpegkit;

import java.util.List;

public class MediaInformation {
    private final String duration;
    private final List<StreamInformation> streams;

    MediaInformation(String duration, List<StreamInformation> streams) {
        this.duration = duration;
        this.streams = streams;
    }

    /** In seconds, as text (e.g. "12.345"), as ffprobe prints it; null when unknown. */
    public String getDuration() { return duration; }

    public List<StreamInformation> getStreams() { return streams; }
}
