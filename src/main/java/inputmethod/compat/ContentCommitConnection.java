/*
 * Input connection proxy that first offers each commitContent call to a listener. It passes the
 * call on to the wrapped connection only when the listener returns false.
 */
package inputmethod.compat;

import input.ContentCommitListener;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {

    public final ContentCommitListener listener;

    /**
     * Initializes a wrapper.
     *
     * @param target  the {@link InputConnection} to be proxied.
     * @param listener a listener called when {@link InputConnection#commitContent} gets called.
     */
    public ContentCommitConnection(InputConnection target, ContentCommitListener listener) {
        // The false argument makes the wrapper not mutable, as defined by the
        // InputConnectionWrapper constructor.
        super(target, false);
        this.listener = listener;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags,
            Bundle opts) {
        InputContentInfoCompat inputContentInfoCompat = null;
        // The framework object is wrapped only on API 25 and later; on older versions, or for null
        // input, the listener receives null.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            inputContentInfoCompat = new InputContentInfoCompat(
                    new InputContentInfoCompat.InputContentInfoApi25(inputContentInfo));
        }
        // A true result means the listener consumed the content, so the target connection never
        // sees the call.
        if (listener.onCommitContent(inputContentInfoCompat, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }

}
