package com.calvizo.monitoring;

public final class BuildConfig {}
