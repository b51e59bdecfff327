/*
 * Fixed-length list over an Object array in which only the first length slots count as elements,
 * always starting at offset 0. The array is stored as given rather than copied. EMPTY is a shared
 * zero-length instance.
 */
package app.encoding;

import j$.util.Objects;

/**
 * Immutable array-backed sequence of elements.
 */
public final class ImmutableObjectList extends ImmutableCollectionBase {

    public final transient Object[] elements;
    public final transient int length;

    public ImmutableObjectList(int length, Object[] elements) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final int getLength() {
        return length;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        // dst must have at least length slots. For example, with length 3 this writes dst[0..2]
        // and returns 3, regardless of any extra capacity in elements.
        System.arraycopy(elements, 0, dst, 0, length);
        return length;
    }

    @Override
    public final Object[] getElements() {
        return elements;
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against length, not elements.length, so slots past length stay
        // unreachable even when the array is larger.
        IndexChecks.checkIndex(i, length);
        Object element = elements[i];
        // A null slot inside the valid range is rejected here instead of being returned.
        Objects.requireNonNull(element);
        return element;
    }

    public static final ImmutableObjectList EMPTY = new ImmutableObjectList(0, new Object[0]);
}
