package com.calvizo.appupdate.core.interfaces

import com.calvizo.appupdate.core.constants.AppUpdateType

/**
 * Every callback carries the update type and optional meta, which may be null when none was set.
 */
interface AppUpdateListener {
    fun onAppUpdateFailed(type: AppUpdateType, meta: AppUpdateMeta?)
    fun onAppUpdatePositiveButtonClicked(type: AppUpdateType, meta: AppUpdateMeta?)
    fun onAppUpdateNegativeButtonClicked(type: AppUpdateType, meta: AppUpdateMeta?)
    fun onAppUpdateShown(type: AppUpdateType, meta: AppUpdateMeta?)
    /** Optional: the flexible update's download finished and is ready to install. */
    fun onDownloadCompleted(type: AppUpdateType, meta: AppUpdateMeta?) {}
}
