package com.calvizo.consumerappsdk;

/**
 * The build's constants for the consumer app SDK. This build is a release build: debug-only
 * branches (such as skipping a failed FCM token read) stay off.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.calvizo.consumerappsdk";
  public static final String BUILD_TYPE = "release";
}
