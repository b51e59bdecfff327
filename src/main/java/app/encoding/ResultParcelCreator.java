/*
 * Rebuilds a zzr from a Parcel written in the SafeParcel layout. After validating the object
 * header to learn the end position, it reads field headers one at a time, fills local values by
 * field id, skips ids it does not know, and checks that reading stopped exactly at the end. Fields
 * that never appear keep their defaults: null for the array, objects and strings, 0.0f and false.
 */
package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.mlkit_vision_text_common.zzf;
import com.google.android.gms.internal.mlkit_vision_text_common.zzn;
import com.google.android.gms.internal.mlkit_vision_text_common.zzr;

public final class ResultParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        zzn[] children = null;
        zzf firstBox = null;
        zzf secondBox = null;
        String firstText = null;
        String secondText = null;
        float value = 0.0f;
        boolean flag = false;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits, which hold the field id; ids 2 to 8
            // are read, so a header carrying id 6 fills value with a float.
            switch((char)header) {
                case 2: {
                    children = SafeParcelReader.createTypedArray(parcel, header, zzn.CREATOR);
                    break;
                }
                case 3: {
                    // Fields 3 and 4 are both read with zzf.CREATOR but land in separate slots, so
                    // swapping them would swap the two boxes in the result.
                    firstBox = SafeParcelReader.createParcelable(parcel, header, zzf.CREATOR);
                    break;
                }
                case 4: {
                    secondBox = SafeParcelReader.createParcelable(parcel, header, zzf.CREATOR);
                    break;
                }
                case 5: {
                    firstText = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 6: {
                    value = SafeParcelReader.readFloat(parcel, header);
                    break;
                }
                case 7: {
                    secondText = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 8: {
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                default: {
                    // Unknown ids are skipped by their encoded size, so extra fields do not stop
                    // parsing.
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments are passed in field-id order, 2 through 8.
        return new zzr(children, firstBox, secondBox, firstText, value, secondText, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        // Sizes a zzr array for the Parcelable framework; its elements start as null.
        return new zzr[size];
    }
}
