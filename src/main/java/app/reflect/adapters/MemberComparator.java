/*
 * Shared BiFunction that compares two access levels with AccessLevels.compare and returns that
 * integer, or 0 when the comparison yields null, so levels with no defined order count as equal.
 */
package app.reflect.adapters;

import app.descriptors.AccessLevel;
import app.descriptors.AccessLevels;
import app.functions.BiFunction;
import app.text.TextPattern;

import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;

public final class MemberComparator implements BiFunction {
    public static final MemberComparator INSTANCE = new MemberComparator();

    public MemberComparator() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AccessLevel first = (AccessLevel) obj;
        AccessLevel second = (AccessLevel) obj2;
        TextPattern pattern = KDeclarationContainerImpl.x;
        Integer integer = AccessLevels.compare(first, second);
        // The int is boxed as an Integer; MemberComparatorAdapter unboxes it through Number.
        return integer != null ? integer.intValue() : 0;
    }
}
