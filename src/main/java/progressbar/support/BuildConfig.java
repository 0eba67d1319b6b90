package progressbar.support;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "com.mikhaellopez.circularprogressbar";
  public static final String BUILD_TYPE = "release";
}
