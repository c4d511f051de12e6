package com.zomato.android.zcommons.permissions

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat
import com.zomato.chatsdk.utils.ChatSdkSettings

/**
 * A runtime permission that was denied and is asked for again through a dialog, with that dialog's
 * texts: [needsRequest] is true when the system will not prompt any more for any of them (denied for good), so only
 * the app settings can grant it, and [requestCode] carries the dialog's theme colour.
 */
class PermissionRequest(
    @JvmField val permissions: Array<String>,
    themeColor: Int,
    activity: Activity
) {

    /** A request for the one [permission]. */
    constructor(permission: String, themeColor: Int, activity: Activity) : this(arrayOf(permission), themeColor, activity)

    /** The texts follow the first permission of the request. */
    private val permission: String = permissions.firstOrNull().orEmpty()

    @JvmField
    val title: String? = when (permission) {
        Manifest.permission.CAMERA -> ChatSdkSettings.cameraPermissionMessage
        Manifest.permission.RECORD_AUDIO -> ChatSdkSettings.audioPermissionNotGivenMessage
        else -> ChatSdkSettings.storagePermissionMessage
    }

    @JvmField
    val description: String? = when (permission) {
        Manifest.permission.CAMERA -> ChatSdkSettings.cameraPermissionRationale
        Manifest.permission.RECORD_AUDIO -> ChatSdkSettings.audioForVideoPermissionNotGivenMessage
        else -> ChatSdkSettings.storagePermissionRationale
    }

    @JvmField
    val needsRequest: Boolean = permissions.none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

    @JvmField
    val requestCode: Int = themeColor
}
