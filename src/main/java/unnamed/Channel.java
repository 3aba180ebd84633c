package unnamed;

public interface Channel<E> {

  final class DefaultImpls {
    /**
     * Uses a null cause when bit 0 of mask is set, otherwise the given cause; ignores handler.
     */
    public static boolean closeDefaults(Channel channel, Throwable cause, int mask, Object handler) {
      return channel.close((mask & 1) != 0 ? null : cause);
    }
  }

  boolean trySend(E e);

  void invokeOnClose(ParamFunction<? super Throwable, UnitResult> handler);

  boolean close(Throwable cause);

}
