package com.amazon.android.apay.commonlibrary.commonlib.utils

import android.content.Context
import com.amazon.android.apay.commonlibrary.instrumentationlib.logger.CrashEventsLogger
import com.amazon.android.apay.commonlibrary.instrumentationlib.logger.KuberMetricEventsLogger
import com.amazon.android.apay.commonlibrary.interfaces.model.ClientSdkData
import timber.log.Timber

/**
 * The Amazon Pay SDK's instrumentation: metric and crash events, written by the loggers and
 * uploaded later. Nothing is recorded until [initWithReset] has named the merchant; events before
 * that are dropped.
 */
object InstrumentUtil {

    @Volatile
    private var clientSdkData: ClientSdkData? = null

    /** Starts instrumentation for [merchantId], the merchant's client id, in [context]'s app. */
    @JvmStatic
    fun initWithReset(context: Context, merchantId: String) {
        val appContext = context.applicationContext ?: context
        val appVersion = try {
            appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName.orEmpty()
        } catch (e: Exception) {
            Timber.d(e)
            ""
        }
        clientSdkData = ClientSdkData(appContext, merchantId, appContext.packageName, appVersion)
    }

    private fun metricsLogger(): KuberMetricEventsLogger? =
        clientSdkData?.let { KuberMetricEventsLogger.getInstance(it) }

    /** Records [event] of [operationName], tied to the flow [stitchingId] when given. */
    @JvmStatic
    @JvmOverloads
    fun addMetricEvent(event: String, operationName: String, stitchingId: String? = null) {
        metricsLogger()?.addMetricEvent(event, operationName, stitchingId)
    }

    /** Records [event] of [operationName], raised in [context]. */
    @JvmStatic
    fun addMetricEvent(event: String, operationName: String, context: Context?) {
        metricsLogger()?.addMetricEvent(event, operationName)
    }

    /** Records a failed [event] of [operationName] with its [reasonCode] and [stackTrace]. */
    @JvmStatic
    fun addMetricEvent(event: String, operationName: String, context: Context?, reasonCode: String, stackTrace: String) {
        metricsLogger()?.addMetricEvent(event, operationName, reasonCode, stackTrace)
    }

    /** Records a crash of the SDK, tied to the flow [stitchingId] when given. */
    @JvmStatic
    @JvmOverloads
    fun logCrashEvents(throwable: Throwable, stitchingId: String? = null) {
        clientSdkData?.let { CrashEventsLogger.getInstance(it).logCrashEvent(throwable, stitchingId) }
    }
}
