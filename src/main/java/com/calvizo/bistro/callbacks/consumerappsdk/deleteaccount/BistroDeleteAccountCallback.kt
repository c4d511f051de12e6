package com.calvizo.bistro.callbacks.consumerappsdk.deleteaccount

/**
 * Per-feature delete account callback, created once by the app callbacks.
 */
class BistroDeleteAccountCallback
