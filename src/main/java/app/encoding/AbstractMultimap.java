/*
 * Stores several Long values per key in lists held by map, creating a list with initial capacity 3
 * on a key's first put.
 */
package app.encoding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public abstract class AbstractMultimap extends AbstractMultimapView implements Serializable {
    public transient BackingMap map;

    @Override
    public final boolean put(ModelResource mediaCollection, Long media) {
        // For an absent key, a new list gets the value, is stored under the key, and true is
        // returned; otherwise the existing collection's add result is returned.
        Collection collection = (Collection) map.get(mediaCollection);
        if (collection == null) {
            ArrayList arrayList = new ArrayList(3);
            if (!arrayList.add(media)) {
                throw new AssertionError("New Collection violated the Collection spec");
            }
            map.put(mediaCollection, arrayList);
            return true;
        } else if (!collection.add(media)) {
            return false;
        } else {
            return true;
        }
    }
}
