/*
 * Monitoring callback that turns tracking off for dev builds.
 */
package com.calvizo.bistro.callbacks.monitoring

import com.calvizo.bistro.BuildConfig
import com.calvizo.bistro.constants.flavor.AppFlavor
import com.calvizo.consumerappsdk.monitoring.DroidLibsMonitoringCallback

class BistroMonitoringCallback: DroidLibsMonitoringCallback() {
    /**
     * True only when the build flavor is "dev"; beta and normal builds are tracked.
     */
    override fun isTrackingSuppressed(): Boolean = AppFlavor.DEV.flavor == BuildConfig.FLAVOR
}
