/*
 * Fixed build settings read as constants: debugging off, a release build with no flavor, and
 * version code 200 named 2.0.0.
 */
package app;

public final class AppConfig {
  public static final boolean DEBUG = false;

  public static final String PACKAGE_NAME = "com.maning.mndialoglibrary";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 200;

  public static final String VERSION_NAME = "2.0.0";
}
