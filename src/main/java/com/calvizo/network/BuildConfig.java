package com.calvizo.network;

public final class BuildConfig {}
