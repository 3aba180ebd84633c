package unnamed;

public final class Defaults {
  public static final j7 primary;
  public static final j7 secondary;

  private Defaults() {}
  static {
    new Defaults();
    primary = l9.r;
    p90 unconfined = p90.m;
    secondary = i9.m;
  }
}
