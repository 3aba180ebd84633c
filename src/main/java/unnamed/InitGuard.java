package unnamed;

public interface InitGuard<R> {
  /**
   * Reading INITIALIZED runs Strings2.Init once, when the interface is initialized.
   */
  final static boolean INITIALIZED = initialize();
  static boolean initialize() {
    Strings2.Init.run();
    return true;
  }
}
