package com.calvizo.bistro.callbacks.consumerappsdk.profile

/**
 * Empty class with no members; it exposes no behaviour of its own here.
 */
class BistroProfileCallback
