// Stand-in for GPUVideo's (com.daasuu.gpuv, not served) camera thread handler: message 2 stops the camera, whose
// thread then ends and tells the listener (onCameraThreadFinish, b), 4 switches the torch; a is the camera thread,
// null once it has ended.
package w5;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class d_2 extends Handler {
    public Object a = Thread.currentThread();
    public boolean torch;
    private final b_2 listener;

    public d_2(b_2 listener) {
        super(Looper.getMainLooper());
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 2 && a != null) {
            a = null;
            listener.b();
        }
        if (message.what == 4) torch = !torch;
    }
}
