/*
 * Supplies the chat's fixed platform name and whether it runs inside the host app, judged by the
 * dev flavor.
 */
package com.calvizo.consumerappsdk.ui.screens.support.utils

import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit

object SupportDefaults {

    fun getPlatformName(): String {
        ConsumerAppSdkInit.callback
        return "bistro_android"
    }

    fun isInHostApp(): Boolean = HostAppUtils.isDevFlavor()
}
