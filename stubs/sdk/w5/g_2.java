// Stand-in for GPUVideo's (com.daasuu.gpuv, not served) preview renderer: I is its GL thread's queue, filter the
// filter it would draw with (nothing is drawn here; clips are recorded unfiltered).
package w5;

public class g_2 {
    public final c_2 I = new c_2();
    public z5.a_2 filter;
    public boolean released;
}
