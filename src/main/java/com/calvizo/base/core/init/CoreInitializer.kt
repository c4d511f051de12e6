package com.calvizo.base.core.init

import com.daldelia.quickdelivery.init.QuickDeliveryLib

object CoreInitializer {

    /**
     * Null until set elsewhere; readers must handle the uninitialised case.
     */
    @JvmField
    var quickDeliveryInit: QuickDeliveryLib? = null

    /**
     * The host's callback; reading it before the host assigns it throws, so an uninitialised core
     * fails fast.
     */
    @JvmStatic
    lateinit var callback: CoreCallback
}
