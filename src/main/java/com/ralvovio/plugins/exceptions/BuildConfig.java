package com.ralvovio.plugins.exceptions;

public final class BuildConfig {
}
