// Stand-in for ML Kit's binder proxy base class (its real name was lost in the merge), which merged ML Kit code
// (app.encoding: TextRecognizerProxy, TextRecognizerProxy2, TextRecognizerStub, BinderClient) knows as
// app.encoding.BinderProxy: it holds the remote binder and the interface descriptor, starts a request parcel with the
// descriptor and runs a transaction, returning the reply. The code calls each of the two helpers by two names
// (obtainParcel/obtainRequest, transactAndReply/transactAndRead); both pairs do the same. Called members only.
package app.encoding;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A new request parcel that starts with the interface descriptor. */
    protected final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** The same as obtainParcel. */
    protected final Parcel obtainRequest() {
        return obtainParcel();
    }

    /** Runs transaction [code] with [data], recycles [data] and returns the reply; a remote exception is thrown. */
    protected final Parcel transactAndReply(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    /** The same as transactAndReply. */
    protected final Parcel transactAndRead(Parcel data, int code) throws RemoteException {
        return transactAndReply(data, code);
    }
}
