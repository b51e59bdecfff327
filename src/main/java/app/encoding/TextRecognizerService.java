/*
 * Binder interface with one call, which creates a text recognizer from a client callback and zzvh
 * options and may fail with RemoteException.
 */
package app.encoding;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_text_common.zzvh;

import wrapper.ClientCallback;

public interface TextRecognizerService extends IInterface {
    TextRecognizerProxy createRecognizer(ClientCallback clientCallback, zzvh options) throws RemoteException;
}
