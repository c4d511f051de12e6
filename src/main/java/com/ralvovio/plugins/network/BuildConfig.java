package com.ralvovio.plugins.network;

public final class BuildConfig {
}
