/*
 * Client-side Binder proxy that asks a remote service to create text recognizers. Each call writes
 * the callback binder into a parcel from obtainParcel, and the options variant also writes its
 * options. The parcel is sent as transaction 1 or 2 through transactAndReply. The returned strong
 * binder becomes a TextRecognizerHandle, and an in-process implementation is used directly when
 * queryLocalInterface finds one.
 */
package app.encoding;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_text_common.zzvh;

// Binder proxy for TextRecognizerService2
public final class TextRecognizerProxy2 extends BinderProxy implements TextRecognizerService2 {

    public TextRecognizerProxy2(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    @Override
    public final TextRecognizerHandle newRecognizer(U6.b_2 callback) throws RemoteException {
        Parcel arg = obtainParcel();
        ParcelUtils.writeBinder(arg, callback);
        Parcel ret = transactAndReply(arg, 1);
        IBinder binder = ret.readStrongBinder();
        TextRecognizerHandle recognizer;
        // A null binder in the reply gives a null handle rather than a wrapper around nothing.
        if (binder == null) {
            recognizer = null;
        } else {
            IInterface iface = binder.queryLocalInterface("com.google.mlkit.vision.text.aidls.ITextRecognizer");
            recognizer = iface instanceof TextRecognizerHandle ? (TextRecognizerHandle) iface : new TextRecognizerHandle(binder);
        }
        ret.recycle();
        return recognizer;
    }

    @Override
    public final TextRecognizerHandle newRecognizerWithOptions(U6.b_2 callback, zzvh options) throws RemoteException {
        Parcel arg = obtainParcel();
        ParcelUtils.writeBinder(arg, callback);
        // Following the AIDL convention, the 1 marks a non-null parcelable ahead of its contents,
        // so options must not be null here.
        arg.writeInt(1);
        options.writeToParcel(arg, 0);
        Parcel ret = transactAndReply(arg, 2);
        IBinder binder = ret.readStrongBinder();
        TextRecognizerHandle recognizer;
        if (binder == null) {
            recognizer = null;
        } else {
            IInterface iface = binder.queryLocalInterface("com.google.mlkit.vision.text.aidls.ITextRecognizer");
            recognizer = iface instanceof TextRecognizerHandle ? (TextRecognizerHandle) iface : new TextRecognizerHandle(binder);
        }
        ret.recycle();
        return recognizer;
    }
}
