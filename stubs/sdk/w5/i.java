// Stand-in for GPUVideo's (com.daasuu.gpuv, not served) start of a recording into a file (posted by the app's
// filters camera), under the obfuscated name the app uses.
package w5;

public class i implements Runnable {
    private final h_2 recorder;
    private final String path;

    public i(h_2 recorder, String path) {
        this.recorder = recorder;
        this.path = path;
    }

    @Override
    public void run() {
        recorder.start(path);
    }
}
