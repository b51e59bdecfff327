/*
 * Live List view of the values one key holds in an AbstractMultimap's backing map. Reads first
 * call refreshDelegate so the view uses the collection the map holds now. A write that turns an
 * empty delegate non-empty stores it back with syncToMap, and a write that may empty it drops the
 * key with removeIfEmptyFromMap. Sublist views route both map updates through their parent, and
 * refreshDelegate checks that the parent's delegate has not been swapped since the sublist was
 * made.
 */
package app.encoding;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class WrappedCollection extends AbstractCollection implements List {
    public final Object key;
    /**
     * Replaced by refreshDelegate when this parentless view is empty and the map holds a
     * collection for key.
     */
    public Collection delegate;
    /**
     * Parent's delegate captured at construction; refreshDelegate compares against it to detect
     * that the parent switched collections.
     */
    public final Collection ancestorDelegate;
    public final WrappedCollection parentCollection;
    public final AbstractMultimap owner;
    public final AbstractMultimap multimap;

    public WrappedCollection(AbstractMultimap owner, Object key, List delegate, WrappedCollection parentCollection) {
        this.owner = owner;
        this.multimap = owner;
        this.key = key;
        this.delegate = delegate;
        this.parentCollection = parentCollection;
        ancestorDelegate = parentCollection == null ? null : parentCollection.delegate;
    }

    // Picks up the collection currently stored in the map, or checks that a parent view has not been replaced.
    public final void refreshDelegate() {
        // Example: a root view for key k empties, so k is removed from the map; a later put(k, 5L)
        // stores a new list, and the next size() adopts that list and returns 1 rather than 0.
        if (parentCollection != null) {
            parentCollection.refreshDelegate();
            // The parent is refreshed first so its delegate is current before the identity check
            // against the snapshot.
            if (parentCollection.delegate != ancestorDelegate) {
                throw new ConcurrentModificationException();
            }
        } else if (delegate.isEmpty()) {
            Collection collection = (Collection) multimap.map.get(key);
            if (collection != null) {
                delegate = collection;
            }
        }
    }

    public final void removeIfEmptyFromMap() {
        if (parentCollection != null) {
            parentCollection.removeIfEmptyFromMap();
        } else if (delegate.isEmpty()) {
            multimap.map.remove(key);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        refreshDelegate();
        return delegate.equals(object);
    }

    @Override
    public final int hashCode() {
        refreshDelegate();
        return delegate.hashCode();
    }

    @Override
    public final String toString() {
        refreshDelegate();
        return delegate.toString();
    }

    public final void syncToMap() {
        if (parentCollection != null) {
            parentCollection.syncToMap();
        } else {
            // Re-inserting the delegate matters when it was empty, since an empty list may already
            // have been removed from the map.
            multimap.map.put(key, delegate);
        }
    }

    @Override
    public final int size() {
        refreshDelegate();
        return delegate.size();
    }

    @Override
    public final boolean add(Object object) {
        refreshDelegate();
        // Emptiness is recorded before adding; only a previously empty delegate is synced back,
        // because a non-empty one is already in the map.
        boolean z = delegate.isEmpty();
        boolean add = delegate.add(object);
        if (!add) {
            return false;
        }
        multimap.getClass();
        if (z) {
            syncToMap();
        }
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // An empty argument returns false at once, without refreshing the delegate.
        if (collection.isEmpty()) {
            return false;
        }
        // size() also refreshes the delegate, and its value before the add decides whether to
        // sync.
        int size = size();
        boolean addAll = delegate.addAll(collection);
        if (!addAll) {
            return false;
        }
        delegate.size();
        AbstractMultimap abstractMultimap = multimap;
        abstractMultimap.getClass();
        if (size == 0) {
            syncToMap();
        }
        return true;
    }

    @Override
    public final boolean contains(Object object) {
        refreshDelegate();
        return delegate.contains(object);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        refreshDelegate();
        return delegate.containsAll(collection);
    }

    @Override
    public final void clear() {
        // size() refreshes first; clearing an already empty view changes nothing and leaves the
        // map alone.
        if (size() == 0) {
            return;
        }
        delegate.clear();
        multimap.getClass();
        removeIfEmptyFromMap();
    }

    @Override
    public final Iterator iterator() {
        refreshDelegate();
        return new WrappedIterator(this);
    }

    @Override
    public final void add(int i, Object object) {
        refreshDelegate();
        // Index operations cast delegate to List, so the collection stored under key must be a
        // List; emptiness is checked first to decide on syncToMap.
        boolean isEmpty = delegate.isEmpty();
        ((List) delegate).add(i, object);
        owner.getClass();
        if (isEmpty) {
            syncToMap();
        }
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int size = size();
        boolean addAll = ((List) delegate).addAll(index, collection);
        if (!addAll) {
            return false;
        }
        delegate.size();
        AbstractMultimap owner = this.owner;
        owner.getClass();
        if (size == 0) {
            syncToMap();
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        refreshDelegate();
        return ((List) delegate).get(i);
    }

    @Override
    public final Object remove(int index) {
        refreshDelegate();
        // An out-of-range index throws here before any map update; otherwise the key is dropped if
        // this removal emptied the list.
        Object remove = ((List) delegate).remove(index);
        owner.getClass();
        removeIfEmptyFromMap();
        return remove;
    }

    @Override
    public final boolean remove(Object object) {
        refreshDelegate();
        boolean z = delegate.remove(object);
        // The map is touched only when an element was actually removed.
        if (z) {
            multimap.getClass();
            removeIfEmptyFromMap();
        }
        return z;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        size();
        boolean removeAll = delegate.removeAll(collection);
        if (!removeAll) {
            return false;
        }
        delegate.size();
        AbstractMultimap abstractMultimap = multimap;
        abstractMultimap.getClass();
        removeIfEmptyFromMap();
        return true;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        // Forces a NullPointerException on a null argument before anything changes. An empty
        // argument is not short-circuited: retaining an empty collection removes every element,
        // and the key then leaves the map.
        collection.getClass();
        size();
        boolean retainAll = delegate.retainAll(collection);
        if (!retainAll) {
            return false;
        }
        delegate.size();
        AbstractMultimap abstractMultimap = multimap;
        abstractMultimap.getClass();
        removeIfEmptyFromMap();
        return true;
    }

    @Override
    public final Object set(int i, Object obj) {
        refreshDelegate();
        // Replacing one element keeps the size, so the map needs no update.
        return ((List) delegate).set(i, obj);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        refreshDelegate();
        List list = ((List) delegate).subList(fromIndex, toIndex);
        WrappedCollection wrappedCollection = parentCollection;
        // Uses this view's parent when it has one, else this view, so a sublist of a sublist hangs
        // off the same parent instead of adding a level. A RandomAccess sublist is wrapped as
        // RandomAccessList.
        wrappedCollection = wrappedCollection == null ? this : wrappedCollection;
        AbstractMultimap abstractMultimap = owner;
        abstractMultimap.getClass();
        return list instanceof RandomAccess ? new RandomAccessList(abstractMultimap, key, list, wrappedCollection) : new WrappedCollection(abstractMultimap, key, list, wrappedCollection);
    }

    @Override
    public final ListIterator listIterator() {
        refreshDelegate();
        return new WrappedListIterator(this);
    }

    @Override
    public final ListIterator listIterator(int index) {
        refreshDelegate();
        return new WrappedListIterator(this, index);
    }

    @Override
    public final int indexOf(Object object) {
        refreshDelegate();
        return ((List) delegate).indexOf(object);
    }

    @Override
    public final int lastIndexOf(Object object) {
        refreshDelegate();
        return ((List) delegate).lastIndexOf(object);
    }
}
