/*
 * Handles the buttons of ChatMediaPicker's permission dialog. The primary button always reports a
 * denial, while the secondary button either opens app settings or asks the system again for the
 * stored permissions under the stored request code.
 */
package com.zomato.chatsdk.utils.media

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.zomato.chatsdk.utils.PermissionUtils

/**
 * Interaction callback for media permission requests.
 */
class MediaPermissionCallback(
    private val fragmentActivity: FragmentActivity,
    private val mediaPicker: ChatMediaPicker,
    private val activity: Activity?,
    private val permissions: Array<String>,
    private val requestCode: Int,
) : PermissionUtils.PermissionInteraction {

    override fun onPrimaryClick() {
        mediaPicker.interaction.onPermissionDenied()
    }

    override fun onSecondaryClick(alreadyDenied: Boolean) {
        if (alreadyDenied) {
            PermissionUtils.openAppSettings(fragmentActivity)
            mediaPicker.interaction.onPermissionDenied()
        } else {
            activity?.let {
                // A closing activity makes no request, so neither a result nor a denial follows.
                if (!it.isFinishing and !it.isDestroyed) {
                    it.requestPermissions(permissions, requestCode)
                }
            }
        }
    }
}
