// Stand-in for the GL thread's event queue of GPUVideo's preview (GLSurfaceView.queueEvent; com.daasuu.gpuv is not
// served and no GL runs here): events run at once on the caller's thread.
package w5;

public class c_2 {
    public void queueEvent(Runnable event) {
        event.run();
    }
}
