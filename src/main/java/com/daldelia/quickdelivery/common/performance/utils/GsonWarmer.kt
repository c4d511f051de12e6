package com.daldelia.quickdelivery.common.performance.utils

import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread

/**
 * Builds the shared Gson's type adapters of the page responses ahead of the first page load, on a
 * background thread, so the first parse of a page does not pay for the reflection. It runs once per
 * process; later calls do nothing.
 */
object GsonWarmer {
    private val warmedUp = AtomicBoolean(false)

    /**
     * The types whose adapters every quick delivery page parse needs.
     */
    private val warmUpTypes: List<Class<*>> = listOf(
        CwBasePageResponse::class.java,
        ActionItemData::class.java,
    )

    @JvmStatic
    fun warmUp() {
        if (!warmedUp.compareAndSet(false, true)) return
        thread(name = "GsonWarmer", isDaemon = true) {
            warmUpTypes.forEach { type ->
                runCatching { CommonsKitConfig.gson.getAdapter(type) }
            }
        }
    }
}
