package com.zomato.android.zcommons.permissions

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Reading the device's images and videos: which permissions that takes on this Android version,
 * how much of it is granted, and asking for it (with a rationale first when the system says one
 * is due).
 */
object StoragePermissionHelper {

    /**
     * The permissions that let the app read [mediaType] on this Android version.
     */
    @JvmStatic
    fun getPermissionsForMediaType(mediaType: StoragePermissionMediaType): Array<String> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        val permissions = when (mediaType) {
            StoragePermissionMediaType.IMAGES -> arrayListOf(Manifest.permission.READ_MEDIA_IMAGES)
            StoragePermissionMediaType.VIDEOS -> arrayListOf(Manifest.permission.READ_MEDIA_VIDEO)
            StoragePermissionMediaType.IMAGES_AND_VIDEOS ->
                arrayListOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            permissions.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        }
        return permissions.toTypedArray()
    }

    /**
     * How much of [mediaType] the app may read now.
     */
    @JvmStatic
    fun getStoragePermissionStatus(context: Context, mediaType: StoragePermissionMediaType): StoragePermissionStatus {
        val fullPermissions = getPermissionsForMediaType(mediaType).filter {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE ||
                it != Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
        }
        if (fullPermissions.all { isGranted(context, it) }) return StoragePermissionStatus.FULL
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            isGranted(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        ) {
            return StoragePermissionStatus.PARTIAL
        }
        return StoragePermissionStatus.DENIED
    }

    /**
     * Returns how much of [mediaType] the app may read. Short of full access, and given a
     * [launcher], it asks for the permissions; when [showRationale] is set, the system says a
     * rationale is due and there is a [rationale] text, that text is shown first.
     */
    @JvmStatic
    fun checkStoragePermission(
        activity: Activity,
        launcher: ActivityResultLauncher<Array<String>>? = null,
        showRationale: Boolean = false,
        @StringRes rationale: Int? = null,
        mediaType: StoragePermissionMediaType = StoragePermissionMediaType.IMAGES
    ): StoragePermissionStatus {
        val status = getStoragePermissionStatus(activity, mediaType)
        if (status == StoragePermissionStatus.FULL || launcher == null) return status
        val permissions = getPermissionsForMediaType(mediaType)
        val isRationaleDue = permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        if (showRationale && isRationaleDue && rationale != null) {
            AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok) { _, _ -> launcher.launch(permissions) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        } else {
            launcher.launch(permissions)
        }
        return status
    }

    /**
     * Asks for the permissions that read [mediaType].
     */
    @JvmStatic
    fun requestStoragePermission(
        launcher: ActivityResultLauncher<Array<String>>,
        mediaType: StoragePermissionMediaType
    ) {
        launcher.launch(getPermissionsForMediaType(mediaType))
    }

    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
