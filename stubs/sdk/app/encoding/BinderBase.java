// Stand-in for ML Kit's binder stub base class (its real name was lost in the merge), which merged ML Kit code
// (app.encoding.AbstractTextRecognizer, a service stub) knows as app.encoding.BinderBase: a local Binder that is its own
// interface. Called members only.
package app.encoding;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class BinderBase extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
