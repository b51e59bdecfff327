/*
 * Abstract map that builds its entry-set and values views on first request and caches them, so
 * later entrySet() and values() calls return the same view objects.
 */
package app.encoding;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Set;

public abstract class BiMapBase extends AbstractMap {
    /**
     * The view caches are transient, so serialization skips them and they are rebuilt on first
     * access afterwards.
     */
    public transient ContactDetailsSideEffect entrySetView;
    public transient MapValuesView valuesView;

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        ContactDetailsSideEffect contactDetailsSideEffect = this.entrySetView;
        if (contactDetailsSideEffect != null) {
            return contactDetailsSideEffect;
        }
        // The cast requires every subclass to be a CustomersViewModel; any other subclass fails
        // here with ClassCastException.
        CustomersViewModel customersViewModel = (CustomersViewModel) this;
        ContactDetailsSideEffect contactDetailsSideEffect2 = new ContactDetailsSideEffect(customersViewModel);
        this.entrySetView = contactDetailsSideEffect2;
        return contactDetailsSideEffect2;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Collection values() {
        MapValuesView oView = this.valuesView;
        if (oView == null) {
            oView = new MapValuesView(this);
            this.valuesView = oView;
        }
        return oView;
    }
}
