package com.calvizo.base.core.init

import com.daldelia.quickdelivery.init.QuickDeliveryLib

object CoreInitializer {

    /**
     * Null until set elsewhere; readers must handle the uninitialised case.
     */
    @JvmField
    var quickDeliveryInit: QuickDeliveryLib? = null
}
