package app.model;

public abstract class NetworkDefaults {

  /**
   * Compile-time constant: callers inline 0, so changing it needs their recompilation.
   */
  public static final int firstPage = 0;

  public static final long timeout;

  static {
    // read only to trigger class initialization
    int d = ph.a_2.d;
    timeout = fb.c_2.H0(180, ph.c_2.SECONDS);
  }
}
