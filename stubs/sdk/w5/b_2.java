// Stand-in for GPUVideo's (com.daasuu.gpuv, not served) recorder listener (CameraRecordListener), under the
// obfuscated names the app uses: a onError, b onCameraThreadFinish, c onVideoFileReady, d onRecordComplete,
// e onRecordStart.
package w5;

public interface b_2 {
    void a(Exception e);

    void b();

    void c();

    void d();

    void e();
}
