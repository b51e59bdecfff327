// Stand-in for FFmpegKit's com.arthenica.ffmpegkit.FFmpegKit (FFmpegKit, a native FFmpeg build, is not served).
// It does the simple part of the two commands the app runs, with what Android has and the mp4parser library:
// - one frame ("-vframes 1"): the frame at "-ss" (e.g. 300ms) from MediaMetadataRetriever, put in the box that
//   the app's filter asks for (16:9 for "pad=ih*16/9...", a square as wide as the video for the square
//   pad/crop), scaled to the width of "scale=W:-1", written as PNG, JPEG or WebP by the output's extension;
// - any other command with a single input file or URL: the input copied to the output as it is;
// - any other command with several input files or URLs: the inputs joined in their order, as a concat does, with
//   mp4parser: their video tracks appended into one track, and their audio tracks too where every input has one
//   (a "-f lavfi" input such as anullsrc stands for silence and adds nothing).
// Not done: re-encoding, cropping, padding or scaling a video, so clips of different codecs or sizes are not
// joined (such a command fails with return code 1 and says why in its logs); other filters and options are ignored.
package com.arthenica.ffmpegkit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.AppendTrack;

public class FFmpegKit {
    private static final Set<FFmpegSession> RUNNING = ConcurrentHashMap.newKeySet();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "FFmpegKit");
        t.setDaemon(true);
        return t;
    });

    private FFmpegKit() {}

    public static FFmpegSession executeWithArguments(String[] arguments) {
        FFmpegSession session = new FFmpegSession(arguments, null);
        run(session, null);
        return session;
    }

    public static FFmpegSession executeWithArgumentsAsync(String[] arguments, FFmpegSessionCompleteCallback completeCallback,
                                                           LogCallback logCallback, StatisticsCallback statisticsCallback) {
        FFmpegSession session = new FFmpegSession(arguments, logCallback);
        RUNNING.add(session);
        EXECUTOR.execute(() -> {
            run(session, statisticsCallback);
            if (completeCallback != null) completeCallback.apply(session);
        });
        return session;
    }

    /** Cancels every session that is still running. */
    public static void cancel() {
        for (FFmpegSession session : RUNNING) session.cancelled = true;
    }

    private static void run(FFmpegSession session, StatisticsCallback statisticsCallback) {
        RUNNING.add(session);
        try {
            session.complete(execute(session, statisticsCallback));
        } catch (Exception e) {
            session.log("Error: " + e);
            session.complete(1);
        } finally {
            RUNNING.remove(session);
        }
    }

    private static int execute(FFmpegSession session, StatisticsCallback statisticsCallback) throws Exception {
        String[] args = session.getArguments();
        List<String> inputs = new ArrayList<>();
        String format = null, seek = null, filter = null;
        boolean overwrite = false, oneFrame = false;
        for (int i = 0; i < args.length - 1; i++) {
            switch (args[i]) {
                case "-y": overwrite = true; break;
                case "-f": format = args[++i]; break;
                case "-i":
                    if (!"lavfi".equals(format)) inputs.add(args[i + 1]);
                    format = null;
                    i++;
                    break;
                case "-ss": seek = args[++i]; break;
                case "-vf": case "-filter:v": filter = args[++i]; break;
                case "-vframes": case "-frames:v": oneFrame = "1".equals(args[++i]); break;
                default: break;
            }
        }
        File output = new File(args[args.length - 1]);
        if (output.exists() && !overwrite) {
            session.log("File '" + output + "' already exists. Exiting.");
            return 1;
        }
        if (inputs.isEmpty()) {
            session.log("No input file.");
            return 1;
        }
        String input = inputs.get(0);
        if (oneFrame) return frame(session, input, seek, filter, output);
        return inputs.size() == 1 ? copy(session, input, output, statisticsCallback) : join(session, inputs, output, statisticsCallback);
    }

    private static int frame(FFmpegSession session, String input, String seek, String filter, File output) throws Exception {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap frame;
        try {
            retriever.setDataSource(input);
            frame = retriever.getFrameAtTime(micros(seek), MediaMetadataRetriever.OPTION_CLOSEST);
        } finally {
            retriever.release();
        }
        if (frame == null) {
            session.log(input + ": no frame at " + seek);
            return 1;
        }
        int w = frame.getWidth(), h = frame.getHeight();
        int boxW = w, boxH = h;
        if (filter != null && filter.contains("pad=ih*16/9")) {
            boxW = h * 16 / 9;
        } else if (filter != null && filter.contains("crop=")) {
            boxH = w;
        }
        Bitmap boxed = Bitmap.createBitmap(boxW, boxH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(boxed);
        canvas.drawColor(Color.BLACK);
        canvas.drawBitmap(frame, (boxW - w) / 2f, (boxH - h) / 2f, null);
        Matcher scale = filter == null ? null : Pattern.compile("scale=(\\d+):-1").matcher(filter);
        if (scale != null && scale.find()) {
            int width = Integer.parseInt(scale.group(1));
            int height = Math.max(1, Math.round(boxH * (width / (float) boxW)));
            boxed = Bitmap.createScaledBitmap(boxed, width, height, true);
        }
        String name = output.getName().toLowerCase();
        Bitmap.CompressFormat compressFormat = name.endsWith(".png") ? Bitmap.CompressFormat.PNG
                : name.endsWith(".webp") ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(output)) {
            if (!boxed.compress(compressFormat, 90, out)) {
                session.log(output + ": could not write the frame");
                return 1;
            }
        }
        return ReturnCode.SUCCESS;
    }

    /** "-ss" as ffmpeg reads it: "300ms", "1.5" (seconds) or "00:00:01.5"; absent is the start. */
    private static long micros(String seek) {
        if (seek == null) return 0;
        if (seek.endsWith("ms")) return Long.parseLong(seek.substring(0, seek.length() - 2).trim()) * 1000;
        if (seek.endsWith("us")) return Long.parseLong(seek.substring(0, seek.length() - 2).trim());
        double seconds = 0;
        for (String part : seek.split(":")) seconds = seconds * 60 + Double.parseDouble(part);
        return (long) (seconds * 1_000_000);
    }

    private static int copy(FFmpegSession session, String input, File output, StatisticsCallback statisticsCallback) throws Exception {
        boolean remote = input.startsWith("http://") || input.startsWith("https://");
        try (InputStream in = remote ? new URL(input).openStream() : new java.io.FileInputStream(input);
             OutputStream out = new FileOutputStream(output)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (session.cancelled) break;
                out.write(buffer, 0, n);
            }
        }
        if (session.cancelled) {
            output.delete();
            session.log("Cancelled.");
            return ReturnCode.CANCEL;
        }
        if (statisticsCallback != null) {
            statisticsCallback.apply(new Statistics(session.getSessionId(), durationMillis(input, remote)));
        }
        session.log("Copied " + input + " to " + output);
        return ReturnCode.SUCCESS;
    }

    private static int join(FFmpegSession session, List<String> inputs, File output, StatisticsCallback statisticsCallback) throws Exception {
        List<File> downloads = new ArrayList<>();
        List<Track> video = new ArrayList<>(), audio = new ArrayList<>();
        try {
            for (String input : inputs) {
                String path = input;
                if (input.startsWith("http://") || input.startsWith("https://")) {
                    File download = File.createTempFile("ffmpegkit", ".mp4");
                    downloads.add(download);
                    try (InputStream in = new URL(input).openStream()) {
                        Files.copy(in, download.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                    path = download.getPath();
                }
                Track videoTrack = null, audioTrack = null;
                for (Track track : MovieCreator.build(path).getTracks()) {
                    if ("vide".equals(track.getHandler()) && videoTrack == null) videoTrack = track;
                    else if ("soun".equals(track.getHandler()) && audioTrack == null) audioTrack = track;
                    else track.close();
                }
                if (videoTrack == null) {
                    session.log(input + ": no video stream to join.");
                    return 1;
                }
                video.add(videoTrack);
                if (audioTrack != null) audio.add(audioTrack);
                String first = describe(video.get(0)), next = describe(videoTrack);
                if (!first.equals(next)) {
                    session.log("Cannot join " + input + " (" + next + ") to " + inputs.get(0) + " (" + first
                            + "): this FFmpegKit stand-in does not re-encode, crop, pad or scale.");
                    return 1;
                }
            }
            Movie joined = new Movie();
            joined.addTrack(new AppendTrack(video.toArray(new Track[0])));
            if (audio.size() == inputs.size()) joined.addTrack(new AppendTrack(audio.toArray(new Track[0])));
            try (FileOutputStream out = new FileOutputStream(output)) {
                new DefaultMp4Builder().build(joined).writeContainer(out.getChannel());
            }
        } finally {
            for (Track track : video) track.close();
            for (Track track : audio) track.close();
            for (File download : downloads) download.delete();
        }
        if (session.cancelled) {
            output.delete();
            session.log("Cancelled.");
            return ReturnCode.CANCEL;
        }
        if (statisticsCallback != null) {
            statisticsCallback.apply(new Statistics(session.getSessionId(), durationMillis(output.getPath(), false)));
        }
        session.log("Joined " + inputs.size() + " inputs into " + output);
        return ReturnCode.SUCCESS;
    }

    /** A video track's codec and size, which must match for its samples to be appended to another's. */
    private static String describe(Track track) {
        return track.getSampleEntries().get(0).getType() + " " + (int) track.getTrackMetaData().getWidth()
                + "x" + (int) track.getTrackMetaData().getHeight();
    }

    private static int durationMillis(String input, boolean remote) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (remote) retriever.setDataSource(input, new HashMap<>());
            else retriever.setDataSource(input);
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return millis == null ? 0 : Integer.parseInt(millis);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }
}
