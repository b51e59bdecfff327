/*
 * Holds a fixed key and EntryValue as a map entry. Both fields are final, and setValue always
 * throws UnsupportedOperationException, so the pair never changes.
 */
package app.encoding;

import java.io.Serializable;

public final class ImmutableEntry extends AbstractMapEntry implements Serializable {
  public final Object key;
  public final EntryValue value;

  public ImmutableEntry(Object key, EntryValue value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public final Object getKey() {
    return key;
  }

  @Override
  public final Object getValue() {
    return value;
  }

  @Override
  public final Object setValue(Object replaced) {
    throw new UnsupportedOperationException();
  }
}
