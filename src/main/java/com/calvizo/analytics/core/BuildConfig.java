package com.calvizo.analytics.core;

public final class BuildConfig {}
