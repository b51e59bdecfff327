// Stand-in for ML Kit's text recognizer proxy (com.google.mlkit.vision.text.aidls.ITextRecognizer's proxy) under the
// second name that merged ML Kit code (app.encoding.TextRecognizerProxy2) gives it, app.encoding.TextRecognizerHandle:
// it wraps a remote recognizer binder. Called members only.
package app.encoding;

import android.os.IBinder;

public final class TextRecognizerHandle extends BinderProxy {
    public TextRecognizerHandle(IBinder binder) {
        super(binder, "com.google.mlkit.vision.text.aidls.ITextRecognizer");
    }
}
