/*
 * Binder interface with two factory calls that each return a TextRecognizerHandle for a callback.
 * The second call also takes zzvh options.
 */
package app.encoding;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_text_common.zzvh;

// AIDL interface that creates text recognizers
public interface TextRecognizerService2 extends IInterface {

    TextRecognizerHandle newRecognizer(U6.b_2 callback) throws RemoteException;

    TextRecognizerHandle newRecognizerWithOptions(U6.b_2 callback, zzvh options) throws RemoteException;
}
