/*
 * Provides cached key-set and map views over an AbstractMultimap's backing map, and defines
 * equality, hash code and text form through the map view. The casts to AbstractMultimap mean only
 * its subclasses can use these methods without a ClassCastException.
 */
package app.encoding;

import java.util.Map;
import java.util.Set;

public abstract class AbstractMultimapView implements KeyedStore {
    /**
     * Both caches are transient, built on first request and then reused.
     */
    public transient KeySetView keySetCache;
    public transient AsMapView asMapCache;

    @Override
    public final Set getKeys() {
        Set set = keySetCache;
        if (set != null) {
            return set;
        }
        KeySetView keySetView = new KeySetView((AbstractMultimap) this, ((AbstractMultimap) this).map);
        keySetCache = keySetView;
        return keySetView;
    }

    @Override
    public final Map getEntries() {
        Map map = asMapCache;
        if (map != null) {
            return map;
        }
        AsMapView asMapView = new AsMapView((AbstractMultimap) this, ((AbstractMultimap) this).map);
        asMapCache = asMapView;
        return asMapView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof KeyedStore) {
            KeyedStore keyedStore = (KeyedStore) obj;
            // Any KeyedStore whose entry map is equal counts as equal, whatever its class.
            return getEntries().equals(keyedStore.getEntries());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The cast holds because getEntries only ever returns an AsMapView; its map field supplies
        // the hash.
        return ((AsMapView) getEntries()).map.hashCode();
    }

    @Override
    public final String toString() {
        return ((AsMapView) getEntries()).map.toString();
    }
}
