package com.calvizo.bistro.callbacks.consumerappsdk.assets

/**
 * Per-feature assets callback, created once by the app callbacks.
 */
class BistroAssetsCallback
