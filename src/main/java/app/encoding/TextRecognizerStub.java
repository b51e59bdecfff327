/*
 * Client-side binder proxy for TextRecognizerService. createRecognizer marshals the callback and
 * options into a request parcel and sends it with transaction code 1. It then turns the binder in
 * the reply into a TextRecognizerProxy, or null.
 */
package app.encoding;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_text_common.zzvh;

import wrapper.ClientCallback;

public final class TextRecognizerStub extends BinderProxy implements TextRecognizerService {
    public TextRecognizerStub(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    @Override
    public final TextRecognizerProxy createRecognizer(ClientCallback clientCallback, zzvh options) throws RemoteException {
        Parcel data;
        data = obtainRequest();
        ParcelUtils.writeBinder(data, clientCallback);
        // Fields go out in a fixed order: callback binder, a null binder, int 1, then the options.
        // The receiving side must read them back in that same order.
        data.writeStrongBinder(null);
        data.writeInt(1);
        options.writeToParcel(data, 0);
        Parcel reply;
        reply = transactAndRead(data, 1);
        IBinder strongBinder = reply.readStrongBinder();
        TextRecognizerProxy recognizer = null;
        // A null binder in the reply leaves the result null.
        if (strongBinder != null) {
            // When the binder's local interface is already a TextRecognizerProxy, that object is
            // reused instead of wrapping the binder again.
            IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.mlkit.vision.text.aidls.ITextRecognizer");
            boolean isLocal = queryLocalInterface instanceof TextRecognizerProxy;
            if (isLocal) {
                recognizer = (TextRecognizerProxy) queryLocalInterface;
            } else {
                recognizer = new TextRecognizerProxy(strongBinder);
            }
        }
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return recognizer;
    }
}
