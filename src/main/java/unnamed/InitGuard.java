package unnamed;

public interface InitGuard<R> {
  /**
   * Reading INITIALIZED runs Strings2.Initializer.init() once, when the interface is initialized.
   */
  final static boolean INITIALIZED = initialize();
  static boolean initialize() {
    Strings2.Initializer.init();
    return true;
  }
}
