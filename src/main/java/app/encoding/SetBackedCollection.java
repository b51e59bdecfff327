package app.encoding;

import java.util.Collection;
import java.util.Set;

// Collection that can also provide a Set
public interface SetBackedCollection extends Collection {
    /**
     * Implementations supply the Set form; Set semantics hold no duplicate elements.
     */
    Set asSet();
}
