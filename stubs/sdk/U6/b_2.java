// Stand-in for the name U6.b_2, under which merged ML Kit code (app.encoding.TextRecognizerService2,
// TextRecognizerProxy2) knows Play services' object wrapper, the served com.google.android.gms.dynamic.IObjectWrapper,
// whose binder it writes into the request parcel.
package U6;

import com.google.android.gms.dynamic.IObjectWrapper;

import wrapper.BinderProvider;

public interface b_2 extends IObjectWrapper, BinderProvider {
}
