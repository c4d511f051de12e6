package com.calvizo.bistro;

public final class BuildConfig {
}
