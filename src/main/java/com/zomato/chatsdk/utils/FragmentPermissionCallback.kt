/*
 * Wraps another permission callback for a fragment: a secondary click first opens app settings
 * when asked to, then is forwarded, while primary clicks are dropped.
 */
package com.zomato.chatsdk.utils

import androidx.fragment.app.Fragment

class FragmentPermissionCallback(
    private val fragment: Fragment,
    private val callback: PermissionUtils.PermissionInteraction,
) :
    PermissionUtils.PermissionInteraction {
    override fun onPrimaryClick() {
        // Do nothing
    }

    override fun onSecondaryClick(isSettings: Boolean) {
        if (isSettings) {
            PermissionUtils.openAppSettings(fragment.activity)
        }
        callback.onSecondaryClick(isSettings)
    }
}
