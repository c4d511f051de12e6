package com.calvizo.droidflux;

public final class BuildConfig {}
