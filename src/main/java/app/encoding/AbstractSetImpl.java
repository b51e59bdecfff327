/*
 * Gives a set base class the java.util.Set content rules for equality and hashing, so its
 * instances compare equal to any Set holding the same elements.
 */
package app.encoding;

import java.util.Iterator;
import java.util.Set;

public abstract class AbstractSetImpl extends CollectionBase implements Set, j$.util.Set {
    public transient ImmutableCollectionBase cachedView;

    @Override
    public final boolean equals(Object object) {
        if(object != this) {
            if(object instanceof Set) {
                try {
                    // Equal size plus containsAll in one direction is enough because a set holds
                    // no duplicates; if the comparison throws NullPointerException or
                    // ClassCastException, the sets count as unequal.
                    return this.size() == ((Set)object).size() && this.containsAll(((Set)object));
                }
                catch(NullPointerException | ClassCastException ignored) {
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Iterator iterator = this.iterator();
        int hash = 0;
        while(iterator.hasNext()) {
            Object element = iterator.next();
            // A null element adds 0, and because the hash is a plain sum it does not depend on
            // iteration order.
            hash += element == null ? 0 : element.hashCode();
        }
        return hash;
    }
}
