/*
 * Iterates over a WrappedCollection's delegate collection and fails fast when the owner's delegate
 * changes. Before each read it asks the owner to refresh its delegate and compares it with the
 * instance captured at construction; a different instance throws ConcurrentModificationException.
 * After a removal it lets the owner react through removeIfEmptyFromMap.
 */
package app.encoding;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class WrappedIterator implements Iterator {
  public final WrappedCollection owner;
  public final Iterator delegate;
  /**
   * Snapshot of the owner's delegate; the comodification check compares instances, not contents.
   */
  public final Collection expectedCollection;
  
  public WrappedIterator(WrappedCollection owner, ListIterator delegate) {
    this.owner = owner;
    expectedCollection = owner.delegate;
    this.delegate = delegate;
  }
  
  public WrappedIterator(WrappedCollection owner) {
    this.owner = owner;
    expectedCollection = owner.delegate;
    Collection delegate = owner.delegate;
    Iterator iterator;
    // List delegates get a listIterator so WrappedListIterator can cast this iterator to
    // ListIterator.
    if ((delegate instanceof List)) {
      iterator = ((List)delegate).listIterator();
    } else {
      iterator = delegate.iterator();
    }
    this.delegate = iterator;
  }

  public final void checkForComodification() {
    WrappedCollection wrappedCollection = this.owner;
    // The refresh must run before the comparison; otherwise a stale delegate would pass the check.
    wrappedCollection.refreshDelegate();
    if (wrappedCollection.delegate != this.expectedCollection)
      throw new ConcurrentModificationException(); 
  }
  
  @Override
  public final boolean hasNext() {
    checkForComodification();
    return this.delegate.hasNext();
  }
  
  @Override
  public final Object next() {
    checkForComodification();
    return this.delegate.next();
  }
  
  @Override
  public final void remove() {
    this.delegate.remove();
    // Runs after the element is gone so the owner sees the updated size.
    this.owner.removeIfEmptyFromMap();
  }
}
