package com.ralvovio;

public final class BuildConfig {
}
