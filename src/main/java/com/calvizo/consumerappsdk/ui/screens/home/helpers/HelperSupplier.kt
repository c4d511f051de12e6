/*
 * Acts as a no-argument function whose result is chosen by the case index fixed at construction,
 * so one class can stand in wherever a lazy () -> Any? value is expected, as when analytics
 * tracking is given index 0 for the delayed feed setup event. The matching branch is evaluated
 * afresh on every invoke, and no state is kept between calls. Constructor branches therefore build
 * a new object each time. An index outside 0 to 28, negatives included, falls through to the
 * memory pressure monitoring branch.
 */
package com.calvizo.consumerappsdk.ui.screens.home.helpers

import com.calvizo.analytics.core.jumbo.tables.devlogging.DevLoggingEvent
import com.calvizo.bistro.callbacks.consumerappsdk.BistroConsumerAppCallbacks
import com.calvizo.calvizoCommonsKit.actions.PageLevelActionValidator
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.utils.helpers.JsonCache
import com.calvizo.consumerappsdk.appicon.AppIconUtil
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.consumerappsdk.ui.screens.home.view.BaseHomeActivity
import com.calvizo.consumerappsdk.ui.screens.login.utils.ZLoginUtil
import com.calvizo.consumerappsdk.ui.screens.login.utils.thirdparty.CalvizoLoginUtil
import com.calvizo.consumerappsdk.ui.screens.login.utils.thirdparty.ZomatoLoginUtil
import com.calvizo.consumerappsdk.utils.AppIconListTypeToken
import com.calvizo.consumerappsdk.utils.MediaThresholdConfigTypeToken
import com.calvizo.consumerappsdk.utils.RemoteConfigUtils
import com.calvizo.droiddex.cpu.utils.CpuDirectoryFilter
import com.calvizo.droiddex.utils.Logger
import com.calvizo.monitoring.anr.watcher.DroidLibsAnrWatcher
import com.calvizo.monitoring.crash.firebase.FirebaseCrashMonitoring
import com.calvizo.monitoring.crash.watcher.DroidLibsCrashWatcher
import com.calvizo.monitoring.memory.pressure.DroidLibsMemoryPressureMonitoring
import com.calvizo.monitoring.memory.watcher.DroidLibsMemoryWatcher
import com.daldelia.quickdelivery.common.helpers.ContactHelper

import java.io.File
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.Executors

import kotlin.math.max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher

// Each index supplies a different lazily created value
class HelperSupplier(val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Some index pairs evaluate identical expressions: 5 and 9, 7 and 14, 8 and 11, and 4, 10
        // and 17, which all return Unit.
        return when (caseIndex) {
            0 -> DevLoggingEvent.Builder.create("FEED SETUP DELAYED").build()
            1 -> DevLoggingEvent.Builder.create("FEED SETUP CALLED FROM FALLBACK").build()
            2 -> BaseHomeActivity.createViewCacheDataList()
            3 -> PageLevelActionValidator()
            4 -> Unit
            5 -> ConsumerAppSdkInit.getCallback().loginCallback.buildZomatoLoginConfig().clientId
            6 -> ZLoginUtil()
            7 -> ContactHelper.isInternationalFlowEnabled()
            8 -> ContactHelper.isWhatsappLoginEnabled()
            9 -> ConsumerAppSdkInit.getCallback().loginCallback.buildZomatoLoginConfig().clientId
            10 -> Unit
            11 -> ContactHelper.isWhatsappLoginEnabled()
            12 -> CalvizoLoginUtil()
            13 -> ZomatoLoginUtil()
            14 -> ContactHelper.isInternationalFlowEnabled()
            15 -> {
                // The app_icon_v3 remote config string is parsed as an icon list; a parse
                // exception is printed and replaced by an empty list before saving.
                val iconsJson: String = RemoteConfigUtils.remoteConfig.getString("app_icon_v3")
                AppIconUtil.saveAppIconToSharedPref(
                    try {
                        CommonsKitConfig.gson.fromJson(iconsJson, AppIconListTypeToken().type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        emptyList()
                    }
                )
                // The branch yields Unit, so callers get no icon data back, only the side effect
                // of saving it.
                Unit
            }

            16 -> JsonCache(MediaThresholdConfigTypeToken())
            17 -> Unit
            // Returns the process-wide runtime object, not a new instance.
            18 -> Runtime.getRuntime()
            19 -> Logger()
            20 -> {
                run {
                    // The count is the number of entries under the sysfs CPU directory that the
                    // filter accepts. A null or empty listing, or any exception, gives 1, and the
                    // result is then raised to availableProcessors. For example, 8 accepted
                    // entries with 4 available processors gives 8.
                    val directory = File("/sys/devices/system/cpu/")
                    val result =
                        runCatching { max(1, directory.listFiles(CpuDirectoryFilter())?.size ?: 1) }
                            .getOrDefault(1)
                    max(result, Runtime.getRuntime().availableProcessors())
                }
            }

            21 -> DroidLibsAnrWatcher()
            22 -> LinkedHashMap<Any?, Any?>()
            23 -> LinkedHashSet<Any?>()
            // The executors of cases 24 and 27 use the default thread factory.
            24 -> Executors.newSingleThreadExecutor()
            25 -> DroidLibsCrashWatcher()
            26 -> FirebaseCrashMonitoring()
            // Each call creates its own single-thread executor as the dispatcher and adds the
            // memory pressure exception handler to the scope's context.
            27 -> CoroutineScope(
                Executors.newSingleThreadExecutor().asCoroutineDispatcher()
                    .plus(DroidLibsMemoryPressureMonitoring.MemoryPressureExceptionHandler())
            )

            28 -> DroidLibsMemoryWatcher()
            else -> DroidLibsMemoryPressureMonitoring()
        }
    }
}
