/*
 * Describes a launcher icon as a component name plus a key, with two checks for whether it is
 * enabled. The Defaults companion builds defaultIcon from BistroAppIcon.DEFAULT and reads
 * ConsumerAppSdkInit.getCallback() when it initializes.
 */
package com.calvizo.consumerappsdk.appicon.base

import android.content.ComponentName
import android.content.Context
import com.calvizo.bistro.callbacks.consumerappsdk.BistroConsumerAppCallbacks
import com.calvizo.bistro.constants.appicons.BistroAppIcon
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit

interface AppIcon {
    val componentName: ComponentName
    val key: String

    fun isComponentEnabled(context: Context): Boolean
    fun isEnabled(context: Context): Boolean

    companion object Defaults {
        val defaultIcon: AppIcon =
            ConsumerAppSdkInit.getCallback().appIconCallback.run {
                BistroAppIcon.DEFAULT
            }

        /**
         * Holds only defaultIcon, and it is the full set that AppIconUtil disables and scans.
         */
        val icons: List<AppIcon> =
            ConsumerAppSdkInit.getCallback().appIconCallback.run {
                listOf(defaultIcon)
            }
    }
}
