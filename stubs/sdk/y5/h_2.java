// Stand-in for GPUVideo's (com.daasuu.gpuv, not served) GL-thread event that releases the preview renderer.
package y5;

public class h_2 implements Runnable {
    private final w5.g_2 renderer;

    public h_2(w5.g_2 renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        renderer.released = true;
    }
}
