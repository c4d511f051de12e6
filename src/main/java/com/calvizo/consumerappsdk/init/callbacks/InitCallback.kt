package com.calvizo.consumerappsdk.init.callbacks

/**
 * An empty marker type, used as the return type of getInitCallback.
 */
interface InitCallback
