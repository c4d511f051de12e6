package com.calvizo.bistro.callbacks.consumerappsdk.features

/**
 * Per-feature features callback, created once by the app callbacks.
 */
internal class BistroFeaturesCallback
