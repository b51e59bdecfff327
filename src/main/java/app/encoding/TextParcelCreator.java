/*
 * Rebuilds a zzp from a SafeParcel-formatted Parcel, keeping only field id 2 as a string and
 * skipping every other field.
 */
package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.mlkit_vision_text_common.zzp;

public final class TextParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String s = null;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits, the field id; if id 2 appears more
            // than once, the last value wins.
            if((((char)header)) == 2) {
                s = SafeParcelReader.createString(parcel, header);
            }
            else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // If field 2 is absent, the zzp receives null.
        return new zzp(s);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzp[size];
    }
}
