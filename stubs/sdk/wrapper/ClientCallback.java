// Stand-in for the callback object that merged ML Kit code (app.encoding.TextRecognizerService, TextRecognizerStub)
// passes to the text recognizer service as wrapper.ClientCallback: Play services' object wrapper (the served
// com.google.android.gms.dynamic.IObjectWrapper), whose binder goes into the request parcel.
package wrapper;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ClientCallback extends IObjectWrapper, BinderProvider {
}
