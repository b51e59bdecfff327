// Stand-in for the name wrapper.BinderProvider, under which merged ML Kit code (app.encoding.ParcelUtils) knows an
// IInterface whose binder it writes into a parcel.
package wrapper;

import android.os.IInterface;

public interface BinderProvider extends IInterface {
}
