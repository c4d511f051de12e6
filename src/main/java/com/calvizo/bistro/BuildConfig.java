package com.calvizo.bistro;

public final class BuildConfig {
  public static final String FLAVOR = "normal";
}
