/*
 * Store that maps ModelResource keys to Long values and exposes its keys and entries.
 */
package app.encoding;

import java.util.Map;
import java.util.Set;

// Store keyed by ModelResource
public interface KeyedStore {
    boolean put(ModelResource key, Long value);

    Set getKeys();

    Map getEntries();
}
