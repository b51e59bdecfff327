/*
 * Comparator that delegates to MemberComparator.INSTANCE; both arguments must be AccessLevel
 * values or the cast throws.
 */
package app.reflect.adapters;

import java.util.Comparator;

public final class MemberComparatorAdapter implements Comparator {
    public MemberComparatorAdapter() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((Number) MemberComparator.INSTANCE.invoke(obj, obj2)).intValue();
    }
}
