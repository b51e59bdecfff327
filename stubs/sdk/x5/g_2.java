// Stand-in for GPUVideo's (com.daasuu.gpuv, not served) media encoder (MediaEncoder): h releases it.
package x5;

public class g_2 {
    public boolean released;

    public void h() {
        released = true;
    }
}
