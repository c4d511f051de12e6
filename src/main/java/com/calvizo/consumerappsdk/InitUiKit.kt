/*
 * Builds one QuickDeliveryUiKitBridge and wires it into the UI holders and bridges. It then
 * initializes QuickDeliveryLib and uses that library's application context for resource lookups,
 * the 3D-model disk cache and the video cache. Both cache sizes are device-tier multipliers
 * treated as megabytes, and the global video preference is switched off at the end.
 */
package com.calvizo.consumerappsdk

import com.calvizo.calvizoCommonsKit.base.performance.droiddex.DevicePerformanceMultipliers
import com.calvizo.calvizoCommonsKit.base.performance.droiddex.DevicePerformanceTier
import com.calvizo.consumerappsdk.utils.UiKitBridgeProvider
import com.daldelia.quickdelivery.base.BDiskLruCacheWrapper
import com.daldelia.quickdelivery.base.PrefetchMediaHelper
import com.daldelia.quickdelivery.base.init.QuickDeliveryUiKitBridge
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.init.UiInitHolder
import com.zomato.ui.init.UiInitializer
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching
import java.io.File

suspend fun initUiKit(application: BaseConsumerApplication) {
    val uiKitBridge = QuickDeliveryUiKitBridge(UiKitBridgeProvider)

    // appContext is set before AtomicLibInit.init runs, while provider is assigned only after that
    // call returns.
    UiInitHolder.also {
        it.appContext = application
        AtomicLibInit.init(application, uiKitBridge)
        it.provider = uiKitBridge
    }
    UiInitializer.uiKitBridge = uiKitBridge
    UiLibBridge.delegate = uiKitBridge

    // This must run before QuickDeliveryLib.application is read below.
    QuickDeliveryLib.ensureInitialized()

    // From here on, contexts come from QuickDeliveryLib rather than from the application
    // parameter.
    val lastApplicationContext = QuickDeliveryLib.application
    ResourceUtils.context = lastApplicationContext

    PrefetchMediaHelper.applicationContext = lastApplicationContext

    // The high-performance tier multiplier is truncated to a whole megabyte count; for example, 50
    // gives a cap of 50 * 1024 * 1024 = 52,428,800 bytes.
    val model3DCacheMaxSize =
        DevicePerformanceMultipliers.getWeightedMultiplier(DevicePerformanceTier.HighPerformanceTier).toLong()
    PrefetchMediaHelper.model3dDiskLruCache = BDiskLruCacheWrapper(
        File(
            lastApplicationContext.cacheDir,
            "prefetch_media/model_3d"
        ),
        model3DCacheMaxSize * 1024 * 1024
    )

    // The ExoPlayer cache uses the same megabyte conversion, but with the flagship tier's
    // multiplier.
    val lastCacheSize =
        DevicePerformanceMultipliers.getWeightedMultiplier(DevicePerformanceTier.FlagshipPerformanceTier).toLong() *
                1024 *
                1024
    ExoPlayerVideoCaching.init(lastApplicationContext, lastCacheSize)
    VideoPreferences.setGlobalEnabled(false)
}
