/*
 * Sends app-wide refresh events: triggerAppRefresh wraps a trigger and optional data in an
 * AppRefreshPayload and emits it on refreshFlow from the process lifecycle scope, so callers need
 * not be coroutines.
 */
package com.calvizo.calvizoCommonsKit.utils.apprefresh

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.utils.apprefresh.constants.AppRefreshTrigger
import com.calvizo.calvizoCommonsKit.utils.apprefresh.models.AppRefreshData
import com.calvizo.calvizoCommonsKit.utils.apprefresh.models.AppRefreshPayload
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object AppRefreshHelper {

    /**
     * With no replay or buffer, emit waits for current collectors, and a payload sent while none
     * collect is lost.
     */
    val refreshFlow = MutableSharedFlow<AppRefreshPayload>()

    fun triggerAppRefresh(trigger: AppRefreshTrigger, data: AppRefreshData? = null) {
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            refreshFlow.emit(
                AppRefreshPayload(
                    type = trigger,
                    data = data
                )
            )
        }
    }
}
