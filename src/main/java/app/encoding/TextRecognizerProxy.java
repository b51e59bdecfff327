/*
 * Binder proxy bound to the ITextRecognizer interface descriptor for the given IBinder.
 */
package app.encoding;

import android.os.IBinder;

public final class TextRecognizerProxy extends BinderProxy {
    public TextRecognizerProxy(IBinder iBinder) {
        super(iBinder, "com.google.mlkit.vision.text.aidls.ITextRecognizer");
    }
}
