/*
 * Parcel helper whose writeBinder puts the provider's binder into the parcel as a strong binder.
 */
package app.encoding;

import android.os.Parcel;

import wrapper.BinderProvider;

public final class ParcelUtils {
    static {
        ParcelUtils.class.getClassLoader();
    }

    public static void writeBinder(Parcel parcel, BinderProvider binderProvider) {
        parcel.writeStrongBinder(binderProvider.asBinder());
    }
}
