package com.calvizo.consumerappsdk

import android.os.Build
import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.devicedetails.DeviceDetails
import com.zomato.zimageloader.ZImageLoader
import timber.log.Timber

/**
 * Builds device details, the device-model user property and the image loader before the UI kit and
 * its dependents are set up.
 */
internal fun BaseConsumerApplication.initDeviceDetailsStep() {
    perf("DEVICE_DETAILS") {
        DeviceDetails.init(this, HostAppUtils.isDebugMode())
        // A failed model read is logged and sent as an empty string, so startup never stops here.
        val deviceModel = try {
            Build.MODEL
        } catch (e: Throwable) {
            Timber.d(e)
            null
        }
        CalvizoAnalytics.getFirebaseAnalytics().setUserProperty("device_model_name", deviceModel ?: "")
    }
    perf("IMAGE_LOADER") { ZImageLoader.initialize(this, this) }
    // The UI kit and its dependents are suspend steps: uiKitAndDependentsBlock runs them right
    // after this step.
}
