/*
 * Values collection view over a BiMapBase that holds no values of its own. Size, emptiness and
 * containment queries go to the map, and iteration wraps the map's entry-set iterator. Removals
 * first try the AbstractCollection defaults, which remove through that iterator. If those throw
 * UnsupportedOperationException, they fall back to collecting matching keys and removing them from
 * the backing CustomersViewModel. Several methods cast the map to CustomersViewModel, so the view
 * works only over that subclass.
 */
package app.encoding;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import util.ObjectsHelper;

public final class MapValuesView extends AbstractCollection {

    public final BiMapBase map;

    public MapValuesView(BiMapBase biMapBase) {
        this.map = biMapBase;
    }

    @Override // java.util.AbstractCollection
    public final void clear() {
        ((CustomersViewModel) this.map).clear();
    }

    @Override // java.util.AbstractCollection
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override // java.util.AbstractCollection
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.AbstractCollection
    public final Iterator iterator() {
        return new MapIterator(this.map.entrySet().iterator(), 0);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        // AbstractCollection.remove walks the iterator and calls its remove. If that throws
        // UnsupportedOperationException, the fallback scans the entry set and removes the key of
        // the first entry whose value equals obj.
        try {
            return super.remove(obj);
        } catch (UnsupportedOperationException unused) {
            BiMapBase biMapBase = this.map;
            for (Map.Entry entry : (Set<Map.Entry>) biMapBase.entrySet()) {
                if (ObjectsHelper.areEqual(obj, entry.getValue())) {
                    Object key = entry.getKey();
                    CustomersViewModel customersViewModel = (CustomersViewModel) biMapBase;
                    customersViewModel.remove(key);
                    // Only the first match goes, even when other keys map to an equal value. For
                    // example, removing 1 from {a=1, b=1} drops whichever of a or b the entry set
                    // yields first.
                    return true;
                }
            }
            return false;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeAll(Collection collection) {
        try {
            // A null collection is rejected before the map is touched.
            if (collection == null) {
                throw null;
            }
            return super.removeAll(collection);
        } catch (UnsupportedOperationException unused) {
            // The fallback collects the key of every entry whose value is in the collection.
            // Removing those keys through the delegate's key-set view drops every matching
            // mapping, not just the first. For example, {a=1, b=1, c=2} minus [1] leaves {c=2}.
            HashSet hashSet = new HashSet();
            BiMapBase biMapBase = this.map;
            for (Map.Entry entry : (Set<Map.Entry>) biMapBase.entrySet()) {
                if (collection.contains(entry.getValue())) {
                    hashSet.add(entry.getKey());
                }
            }
            CustomersViewModel customersViewModel = (CustomersViewModel) biMapBase;
            return customersViewModel.delegate.keySetView().removeAll(hashSet);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean retainAll(Collection collection) {
        try {
            if (collection == null) {
                throw null;
            }
            return super.retainAll(collection);
        } catch (UnsupportedOperationException unused) {
            // Keys whose values are in the collection are the ones kept. Retaining only them in
            // the delegate's key set removes every other mapping. For example, {a=1, b=2}
            // retaining [1] keeps a and drops b.
            HashSet hashSet = new HashSet();
            BiMapBase biMapBase = this.map;
            for (Map.Entry entry : (Set<Map.Entry>) biMapBase.entrySet()) {
                if (collection.contains(entry.getValue())) {
                    hashSet.add(entry.getKey());
                }
            }
            CustomersViewModel customersViewModel = (CustomersViewModel) biMapBase;
            return customersViewModel.delegate.keySetView().retainAll(hashSet);
        }
    }

    @Override // java.util.AbstractCollection
    public final int size() {
        // Size comes from the backing map, so it changes as the map changes.
        return ((CustomersViewModel) this.map).size();
    }
}
