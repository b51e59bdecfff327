// Stand-in for FFmpegKit's com.arthenica.ffmpegkit.MediaInformationSession: the result of probing a file.
package com.arthenica.ffmpegkit;

public class MediaInformationSession {
    private final MediaInformation mediaInformation;

    MediaInformationSession(MediaInformation mediaInformation) { this.mediaInformation = mediaInformation; }

    /** Null when the file could not be read. */
    public MediaInformation getMediaInformation() { return mediaInformation; }
}
