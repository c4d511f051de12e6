package com.calvizo.commonWidgetizedUiKit.init

import com.calvizo.commonWidgetizedUiKit.init.interfaces.CwInitCallback

object CwUiKitInit {

    /**
     * This must be assigned before first read, or an UninitializedPropertyAccessException is
     * thrown.
     */
    lateinit var cwUIKitInitCallback: CwInitCallback
    var initialised = false

    /**
     * Registers the host's callback; run once by the host library while it sets itself up.
     */
    fun initialize(callback: CwInitCallback) {
        cwUIKitInitCallback = callback
        initialised = true
    }

    /** Whether [initialize] has run. */
    fun isInitialized(): Boolean = initialised

}
