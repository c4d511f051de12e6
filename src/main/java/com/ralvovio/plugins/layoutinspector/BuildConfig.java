package com.ralvovio.plugins.layoutinspector;

public final class BuildConfig {
}
