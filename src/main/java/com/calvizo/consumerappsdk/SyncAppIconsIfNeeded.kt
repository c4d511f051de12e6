package com.calvizo.consumerappsdk

import com.calvizo.consumerappsdk.appicon.AppIconUtil
import com.calvizo.consumerappsdk.appicon.base.AppIcon

/**
 * If the defaults list is empty, none() is true and a sync runs.
 */
internal fun BaseConsumerApplication.syncAppIconsIfNeeded() {
    // Only sync when no icon is currently enabled
    if (AppIcon.Defaults.icons.none { it.isEnabled(this) }) {
        AppIconUtil.syncAppIcons(this)
    }
}
