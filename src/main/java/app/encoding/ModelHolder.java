/*
 * Wraps the zzsb taken from a SingleItemSeekMap's items, so that holders compare and hash by that
 * object alone.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_text_common.zzsb;

import java.util.Arrays;

public final class ModelHolder {
    public final zzsb model;

    public ModelHolder(SingleItemSeekMap seekMap) {
        // The cast throws ClassCastException unless items holds a zzsb; a null items gives a null
        // model.
        this.model = (zzsb)seekMap.items;
    }

    @Override
    public final boolean equals(Object object) {
        if(object == this) {
            return true;
        }
        if(!(object instanceof ModelHolder)) {
            return false;
        }
        ModelHolder other = (ModelHolder)object;
        // The two comparisons of null with null are always true, so equality comes down to a
        // null-safe comparison of model.
        return com.google.android.gms.common.internal.Objects.equal(this.model, other.model)
                && com.google.android.gms.common.internal.Objects.equal(null, null)
                && com.google.android.gms.common.internal.Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        Object[] values = {this.model, null, null};
        // The hash uses a three-slot array whose last two slots are null, which matches equals
        // comparing only the model.
        return Arrays.hashCode(values);
    }
}
