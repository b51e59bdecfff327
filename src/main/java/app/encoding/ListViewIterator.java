/*
 * Walks an ImmutableCollectionBase by index in both directions and reads each element through get.
 * Every mutating operation throws UnsupportedOperationException.
 */
package app.encoding;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ListViewIterator implements ListIterator, Iterator {
  public final ImmutableCollectionBase list;
  public int cursor;
  public final int end;

  /**
   * start may equal size, which gives an iterator whose hasNext is false at once. A start below 0
   * or above size throws IndexOutOfBoundsException.
   */
  public ListViewIterator(ImmutableCollectionBase list, int start) {
    int size = list.size();
    if (start < 0 || start > size) {
      throw new IndexOutOfBoundsException(IndexChecks.outOfBoundsMessage(start, "index", size));
    }

    // end is the size captured here. hasNext does not read the list's size again.
    end = size;
    cursor = start;
    this.list = list;
  }
  public final Object elementAt(int position) {
    return list.get(position);
  }

  @Override
  @Deprecated
  public final void add(Object element) {
    throw new UnsupportedOperationException();
  }
  @Override
  public final boolean hasNext() {
    return cursor < end;
  }
  @Override
  public final boolean hasPrevious() {
    // The lower bound is 0, not start, so previous can step back past the point where iteration
    // began. For example, with start 2 in a 3-element list, previous returns element 1 and then
    // element 0.
    return cursor > 0;
  }
  @Override
  public final Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    return elementAt(cursor++);
  }
  @Override
  public final int nextIndex() {
    return cursor;
  }
  @Override
  public final Object previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    return elementAt(--cursor);
  }
  @Override
  public final int previousIndex() {
    return cursor - 1;
  }
  @Override
  @Deprecated
  public final void remove() {
    throw new UnsupportedOperationException();
  }
  @Override
  @Deprecated
  public final void set(Object element) {
    throw new UnsupportedOperationException();
  }
}
