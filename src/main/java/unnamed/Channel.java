package unnamed;

public interface Channel<E> {

  final class DefaultImpls {
    /**
     * Ignores cause, mask and handler, and always closes with a null cause.
     */
    public static boolean closeDefaults(Channel channel, Throwable cause, int mask, Object handler) {
      return channel.close(null);
    }
  }

  boolean trySend(E e);

  void invokeOnClose(ParamFunction<? super Throwable, UnitResult> handler);

  boolean close(Throwable cause);

}
