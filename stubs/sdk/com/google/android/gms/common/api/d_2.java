// Stand-in for the name com.google.android.gms.common.api.d_2, under which merged ML Kit code
// (app.mlkit.text.LifecycleCloseable, a text recognizer's base interface) knows Play services' OptionalModuleApi.
package com.google.android.gms.common.api;

public interface d_2 extends OptionalModuleApi {
}
