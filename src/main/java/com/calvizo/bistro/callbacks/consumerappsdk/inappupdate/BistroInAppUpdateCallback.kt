/*
 * Hands the SDK AppUpdate.latestVersionCode unchanged, which is null until something sets it.
 */
package com.calvizo.bistro.callbacks.consumerappsdk.inappupdate

import com.calvizo.bistro.appupdate.AppUpdate

internal class BistroInAppUpdateCallback {

    fun getLatestVersionCode(): Int? {
        return AppUpdate.latestVersionCode
    }
}
