package ru.telvotia.esys.android;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "ru.telvotia.esys.android.gms";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gms";
  public static final int VERSION_CODE = 27;
  public static final String VERSION_NAME = "1.1.1";
}
