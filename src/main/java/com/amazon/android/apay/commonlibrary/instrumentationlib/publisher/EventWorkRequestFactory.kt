/*
 * Builds WorkManager requests that run EventsPublisherWorker to upload the stored events of one
 * type. The factory keeps the client's ClientSdkData and copies its identifiers into each
 * request's input data, which the worker reads back under the same keys. It returns the unbuilt
 * builder, so the caller still has to build and enqueue the request.
 */
package com.amazon.android.apay.commonlibrary.instrumentationlib.publisher

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.TimeUnit

import com.amazon.android.apay.commonlibrary.instrumentationlib.worker.EventsPublisherWorker
import com.amazon.android.apay.commonlibrary.interfaces.model.ClientSdkData

internal class EventWorkRequestFactory(private val clientSdkData: ClientSdkData) {

    val workManager = WorkManagerImpl.getInstance(clientSdkData.context)

    /**
     * Creates an [OneTimeWorkRequest.Builder] to schedule work using WorkManager which will upload the
     * logs of type [event], [delay] units of [delayUnit] from now when a unit is given.
     */
    fun createEventWorkRequest(
        event: String,
        delayUnit: TimeUnit? = null,
        delay: Long = 0L,
    ): OneTimeWorkRequest.Builder =
        OneTimeWorkRequest.Builder(EventsPublisherWorker::class.java).apply {
            // The delay is used only when a unit is given, so a delay passed alone is ignored;
            // MINUTES with 5 holds the run back five minutes.
            if (delayUnit != null) {
                setInitialDelay(delay, delayUnit)
            }
            setConstraints(Constraints.Builder().apply { setRequiredNetworkType(NetworkType.CONNECTED) }.build())
            setInputData(Data.Builder()
                .putString("event", event)
                .putString("clientId", clientSdkData.clientId)
                .putString("clientSdkName", clientSdkData.appName)
                .putString("clientSdkVersion", clientSdkData.appVersion)
                .putString("clientAdditionalMetadata", clientSdkData.appMetadata)
                .build())
        }
}
