/*
 * Turns a key into a list view of its values in the inherited map.
 */
package app.encoding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class MultimapListFactory extends AbstractMultimap implements ConverterInterface {
    @Override
    public final List convert(final Object obj) {
        final List b = (List) this.map.get(obj);
        final List obj2;
        if (b == null) {
            // An absent key gets a fresh empty ArrayList of capacity 3, which is RandomAccess, so
            // that case always ends in RandomAccessList.
            obj2 = new ArrayList<>(3);
        } else {
            obj2 = b;
        }
        if (obj2 instanceof RandomAccess) {
            return new RandomAccessList(this, obj, obj2, null);
        }
        return new WrappedCollection(this, obj, obj2, null);
    }
}
