package com.zomato.android.zcommons.permissions

/**
 * How much of the device's media the app may read: all of it, only the items the user picked
 * (Android 14 and later), or none.
 */
enum class StoragePermissionStatus {
    FULL,
    PARTIAL,
    DENIED
}
