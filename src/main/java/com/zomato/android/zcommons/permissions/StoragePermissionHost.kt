package com.zomato.android.zcommons.permissions

import androidx.activity.result.ActivityResultLauncher

/**
 * An activity that has registered a launcher for the storage permission request, so that
 * StoragePermissionHelper asks for the permission through it.
 */
interface StoragePermissionHost {

    /**
     * The host's storage permission launcher; null when it has none registered.
     */
    fun permissionViewContextWeakRef(): ActivityResultLauncher<Array<String>>?
}
