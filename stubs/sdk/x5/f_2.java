// Stand-in for GPUVideo's (com.daasuu.gpuv, not served) muxer (MediaMuxerCaptureWrapper), under the obfuscated
// name the app uses: e and f are its video and audio encoders.
package x5;

public class f_2 {
    public g_2 e = new g_2();
    public g_2 f = new g_2();
}
