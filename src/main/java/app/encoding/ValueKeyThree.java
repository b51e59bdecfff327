package app.encoding;

public final class ValueKeyThree {
  /**
   * Both equals and hashCode throw NullPointerException on every call.
   */
  @Override
  public final boolean equals(Object paramObject) {
    throw null;
  }
  
  @Override
  public final int hashCode() {
    throw null;
  }
}
