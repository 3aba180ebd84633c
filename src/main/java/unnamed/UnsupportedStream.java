/*
 * Closeable and Flushable whose every method throws a NullPointerException through throw null.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public final class UnsupportedStream implements Closeable, Flushable {
  public final void fail() {
    throw null;
  }

  @Override
  public void close() {
    throw null;
  }

  @Override
  public void flush() {
    throw null;
  }

}
