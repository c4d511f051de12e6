package com.daldelia.quickdelivery.common.helpers

import com.calvizo.calvizoCommonsKit.utils.apprefresh.AppRefreshHelper
import com.calvizo.calvizoCommonsKit.utils.apprefresh.constants.AppRefreshState
import com.daldelia.quickdelivery.common.remoteConfig.RemoteConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AppConfigHelper {

    /**
     * Must be assigned before a TRIGGERED refresh event arrives, or refresh throws
     * UninitializedPropertyAccessException.
     */
    lateinit var remoteConfig: RemoteConfig

    fun addAppRefreshObserver() {
        // The collector lives for the whole process; calling this twice refreshes config twice per
        // trigger.
        GlobalScope.launch {
            AppRefreshHelper.refreshFlow.collect {
                if (it.data?.state == AppRefreshState.TRIGGERED) {
                    remoteConfig.refresh()
                }
            }
        }
    }
}
