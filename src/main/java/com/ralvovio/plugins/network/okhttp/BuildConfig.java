package com.ralvovio.plugins.network.okhttp;

public final class BuildConfig {
}
