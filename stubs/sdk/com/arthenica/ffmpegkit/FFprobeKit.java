// Stand-in for FFmpegKit's com.arthenica.ffmpegkit.FFprobeKit (FFmpegKit is not served). Probes a file with
// Android's MediaMetadataRetriever: the duration, and one stream entry (codec_type video / audio) for each kind
// of track the file has. Not done: codecs, sizes, bit rates and the other ffprobe properties.
package com.arthenica.ffmpegkit;

import android.media.MediaMetadataRetriever;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class FFprobeKit {
    private FFprobeKit() {}

    public static MediaInformationSession getMediaInformation(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                retriever.setDataSource(path, new HashMap<>());
            } else {
                retriever.setDataSource(path);
            }
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String duration = millis == null ? null : String.format(Locale.US, "%.3f", Long.parseLong(millis) / 1000.0);
            List<StreamInformation> streams = new ArrayList<>();
            if ("yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO))) {
                streams.add(new StreamInformation(Collections.singletonMap("codec_type", "video")));
            }
            if ("yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO))) {
                streams.add(new StreamInformation(Collections.singletonMap("codec_type", "audio")));
            }
            return new MediaInformationSession(new MediaInformation(duration, streams));
        } catch (RuntimeException e) {
            return new MediaInformationSession(null);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }
}
