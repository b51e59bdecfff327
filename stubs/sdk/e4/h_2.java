// Stand-in for a GPUVideo (com.daasuu.gpuv, not served) GL-thread event, under the obfuscated name the app uses:
// kind 2 sets the renderer's filter.
package e4;

public class h_2 implements Runnable {
    private final w5.g_2 renderer;
    private final int kind;
    private final z5.a_2 filter;

    public h_2(w5.g_2 renderer, int kind, z5.a_2 filter) {
        this.renderer = renderer;
        this.kind = kind;
        this.filter = filter;
    }

    @Override
    public void run() {
        if (kind == 2) renderer.filter = filter;
    }
}
