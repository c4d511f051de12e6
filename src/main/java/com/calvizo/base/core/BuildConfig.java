package com.calvizo.base.core;

public final class BuildConfig {}
