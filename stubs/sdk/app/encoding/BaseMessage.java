// Stand-in for ML Kit's binder stub base class under the second name that merged ML Kit code (app.encoding
// AbstractTextRecognizer2, BaseConstantsHolder) gives it, app.encoding.BaseMessage: a local Binder that is its own
// interface. Called members only.
package app.encoding;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class BaseMessage extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
