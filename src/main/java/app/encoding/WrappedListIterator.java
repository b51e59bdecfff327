/*
 * Extends WrappedIterator with ListIterator operations, each running the same delegate-instance
 * check before touching the underlying list iterator. Adding through it can move the owner from
 * empty to non-empty, and it then calls the owner's syncToMap.
 */
package app.encoding;

import java.util.List;
import java.util.ListIterator;

public final class WrappedListIterator
  extends WrappedIterator
  implements ListIterator
{
  /**
   * The same object as the inherited owner.
   */
  public final WrappedCollection owner2;

  /**
   * Relies on the superclass picking listIterator for List delegates; for another delegate type
   * the later ListIterator casts throw ClassCastException.
   */
  public WrappedListIterator(WrappedCollection paramWrappedCollection)
  {
    super(paramWrappedCollection);
    this.owner2 = paramWrappedCollection;
  }
  
  public WrappedListIterator(WrappedCollection paramWrappedCollection, int paramInt)
  {
    // Starts at the given index; the cast requires the owner's delegate to be a List.
    super(paramWrappedCollection, ((List)paramWrappedCollection.delegate).listIterator(paramInt));
    this.owner2 = paramWrappedCollection;
  }
  
  @Override
  public final void add(Object paramObject)
  {
    WrappedCollection localWrappedCollection = this.owner2;
    // Emptiness is read before the add, so syncToMap runs only when this add took the collection
    // from empty to one element.
    boolean bool = localWrappedCollection.isEmpty();
    checkForComodification();
    ((ListIterator)this.delegate).add(paramObject);
    if (bool) {
      this.owner2.syncToMap();
    }
  }
  
  @Override
  public final boolean hasPrevious()
  {
    checkForComodification();
    return ((ListIterator)this.delegate).hasPrevious();
  }
  
  @Override
  public final int nextIndex()
  {
    checkForComodification();
    return ((ListIterator)this.delegate).nextIndex();
  }
  
  @Override
  public final Object previous()
  {
    checkForComodification();
    return ((ListIterator)this.delegate).previous();
  }
  
  @Override
  public final int previousIndex()
  {
    checkForComodification();
    return ((ListIterator)this.delegate).previousIndex();
  }
  
  @Override
  public final void set(Object paramObject)
  {
    // Replaces the last element returned by next or previous without changing the size, so the
    // owner needs no resync.
    checkForComodification();
    ((ListIterator)this.delegate).set(paramObject);
  }
}
