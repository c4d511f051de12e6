package com.calvizo.commonWidgetizedUiKit.init

import com.calvizo.commonWidgetizedUiKit.init.interfaces.CwInitCallback

object CwUiKitInit {

    /**
     * This must be assigned before first read, or an UninitializedPropertyAccessException is
     * thrown.
     */
    lateinit var cwUIKitInitCallback: CwInitCallback
    var initialised = false

}
