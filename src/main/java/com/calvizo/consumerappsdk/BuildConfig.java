package com.calvizo.consumerappsdk;

public final class BuildConfig {
}
