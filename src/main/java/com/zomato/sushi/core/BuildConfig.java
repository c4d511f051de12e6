package com.zomato.sushi.core;

public final class BuildConfig {
}
