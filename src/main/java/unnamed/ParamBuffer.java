package unnamed;

public final class ParamBuffer {
  public final h7 context;
  public final Object[] values;
  public final w70[] callbacks;
  public int pendingCount;

  /**
   * values and callbacks are parallel arrays of the same length; pendingCount starts at 0.
   */
  public ParamBuffer(h7 context, int size) {
    this.context = context;
    this.values = new Object[size];
    this.callbacks = new w70[size];
  }
}
