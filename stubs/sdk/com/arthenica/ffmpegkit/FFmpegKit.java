// Stand-in for FFmpegKit's com.arthenica.ffmpegkit.FFmpegKit (FFmpegKit, a native FFmpeg build, is not served).
// It hands each command to the machine's own ffmpeg program (Debian's ffmpeg package), as FFmpegKit hands it to
// its built-in ffmpeg: the arguments as they are given. Each line that ffmpeg prints goes to the session's logs and
// the LogCallback, the "time=" of its progress lines to the StatisticsCallback (in ms), and its exit code becomes
// the session's return code. cancel() ends the running ffmpeg processes; their sessions return ReturnCode.CANCEL.
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegKit {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d\\d):(\\d\\d(?:\\.\\d+)?)");
    private static final Set<FFmpegSession> RUNNING = ConcurrentHashMap.newKeySet();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "FFmpegKit");
        t.setDaemon(true);
        return t;
    });

    private FFmpegKit() {}

    public static FFmpegSession executeWithArguments(String[] arguments) {
        FFmpegSession session = new FFmpegSession(arguments, null);
        RUNNING.add(session);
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

    /** Cancels every session that is still running or waiting to run. */
    public static void cancel() {
        for (FFmpegSession session : RUNNING) {
            synchronized (session) {
                session.cancelled = true;
                if (session.process != null) session.process.destroy();
            }
        }
    }

    private static void run(FFmpegSession session, StatisticsCallback statisticsCallback) {
        try {
            session.complete(execute(session, statisticsCallback));
        } catch (Exception e) {
            session.log("Error: " + e);
            session.complete(session.cancelled ? ReturnCode.CANCEL : 1);
        } finally {
            RUNNING.remove(session);
        }
    }

    private static int execute(FFmpegSession session, StatisticsCallback statisticsCallback) throws Exception {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(session.getArguments()));
        Process process;
        synchronized (session) {
            if (session.cancelled) return ReturnCode.CANCEL;
            process = session.process = new ProcessBuilder(command).redirectErrorStream(true).start();
        }
        process.getOutputStream().close();
        try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            // progress lines end in '\r', the others in '\n'
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = out.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                if (line.length() == 0) continue;
                session.log(line.toString());
                Matcher time = TIME.matcher(line);
                if (statisticsCallback != null && time.find()) {
                    double seconds = Integer.parseInt(time.group(1)) * 3600 + Integer.parseInt(time.group(2)) * 60
                            + Double.parseDouble(time.group(3));
                    statisticsCallback.apply(new Statistics(session.getSessionId(), (int) Math.round(seconds * 1000)));
                }
                line.setLength(0);
            }
            if (line.length() > 0) session.log(line.toString());
        }
        int exitCode = process.waitFor();
        return session.cancelled ? ReturnCode.CANCEL : exitCode;
    }
}
