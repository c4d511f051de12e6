/*
 * Records device display details whenever the app comes to the foreground and tags the performance
 * trace when it goes to the background. On each foreground it writes six crash-report custom keys,
 * named in TrackerConstants, with the screen size, font scale and density values as strings.
 * Setting them on every foreground overwrites the earlier values, so a crash carries the display
 * state from the latest return to the app.
 */
package com.daldelia.quickdelivery.base.tracking

import android.util.DisplayMetrics
import com.calvizo.analytics.core.jumbo.tables.metrics.helper.PageMetricsHelper
import com.calvizo.base.core.application.processobserver.AppStateListenersManager
import com.calvizo.devicedetails.DeviceDetails
import com.calvizo.devicedetails.extensions.getDisplayMetrics
import com.calvizo.monitoring.MonitoringRegistry
import com.daldelia.quickdelivery.common.performance.utils.PerformanceTracer

object DeviceDetailsTracker : AppStateListenersManager.AppStateListener {

    override fun onForeground(isFirstScreen: Boolean) {
        // The launch metric is submitted only when this foreground is not for the first screen,
        // but the crash keys below are set in both cases.
        if (!isFirstScreen) {
            PageMetricsHelper.createAndSubmitMetricEvent(
                "APP_LAUNCH_DEVICE_DETAILS"
            )
        }
        MonitoringRegistry.getMonitoringProvider().getCrashProvider().setCustomKey(
            TrackerConstants.HEIGHT_IN_PX_KEY,
            DeviceDetails.getScreenHeight(DeviceDetails).toString()
        )
        MonitoringRegistry.getMonitoringProvider().getCrashProvider().setCustomKey(
            TrackerConstants.WIDTH_IN_PX_KEY,
            DeviceDetails.getScreenWidth(DeviceDetails).toString()
        )
        // A null configuration falls back to 1.0, the normal font scale; a user with larger text
        // at 1.3 would report "1.3".
        MonitoringRegistry.getMonitoringProvider().getCrashProvider().setCustomKey(
            TrackerConstants.FONT_SCALE_KEY,
            (DeviceDetails.applicationContext.resources.configuration?.fontScale ?: 1.0f).toString()
        )
        MonitoringRegistry.getMonitoringProvider().getCrashProvider().setCustomKey(
            TrackerConstants.ZOOM_SCALE_KEY,
            DeviceDetails.getDensity(DeviceDetails.applicationContext).toString()
        )
        // The stable density ignores the user's display-size setting, while the current densityDpi
        // below reflects it, so the pair shows display zoom, for example 420 against 480.
        MonitoringRegistry.getMonitoringProvider().getCrashProvider().setCustomKey(
            TrackerConstants.DEFAULT_DENSITY_KEY,
            DisplayMetrics.DENSITY_DEVICE_STABLE.toString()
        )
        MonitoringRegistry.getMonitoringProvider().getCrashProvider().setCustomKey(
            TrackerConstants.CURRENT_DENSITY_KEY,
            getDisplayMetrics(DeviceDetails.applicationContext).densityDpi.toString()
        )
    }

    override fun onBackground() {
        PerformanceTracer.addAttribute(
            "app_launch_type",
            "APP_BACKGROUND"
        )
    }
}

/**
 * These are the key names used in crash reports; changing a value renames the key there.
 */
object TrackerConstants {
    const val HEIGHT_IN_PX_KEY = "height_in_px"
    const val WIDTH_IN_PX_KEY = "width_in_px"
    const val FONT_SCALE_KEY = "font_scale"
    const val ZOOM_SCALE_KEY = "zoom_scale"
    const val DEFAULT_DENSITY_KEY = "default_density"
    const val CURRENT_DENSITY_KEY = "current_density"
}
