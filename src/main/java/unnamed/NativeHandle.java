/*
 * Exposes a native pointer and a native finalizer pointer as long values.
 */
package unnamed;

public interface NativeHandle {

  long getNativePtr();

  long getNativeFinalizerPtr();
}
