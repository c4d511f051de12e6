package com.calvizo.devicedetails;

public final class BuildConfig {}
