/*
 * Stores each crash as one JSON record and schedules its upload. logCrashEvent builds the record
 * from the shared session id, the throwable's stack trace and an optional stitching id. It then
 * trims old CrashEvent files, appends the record to a per-session file and enqueues a unique
 * WorkManager publish job. Any exception along this path is caught, so the call never throws.
 */
package com.amazon.android.apay.commonlibrary.instrumentationlib.logger

import androidx.work.ExistingWorkPolicy
import com.amazon.android.apay.commonlibrary.instrumentationlib.publisher.EventWorkRequestFactory
import com.amazon.android.apay.commonlibrary.instrumentationlib.utils.LogFileUtils
import com.amazon.android.apay.commonlibrary.instrumentationlib.utils.SecurityProviderScheduler
import com.amazon.android.apay.commonlibrary.instrumentationlib.utils.SingletonHolder
import com.amazon.android.apay.commonlibrary.instrumentationlib.writer.EventFileStore
import com.amazon.android.apay.commonlibrary.interfaces.model.ClientSdkData
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The session id is read once at construction, so every crash record from this instance carries
 * the same id and goes to the same file.
 */
class CrashEventsLogger(clientSdkData: ClientSdkData) {
    private val sessionId = SecurityProviderScheduler.getInstance(clientSdkData).sessionId
    private val logWriter = EventFileStore(clientSdkData.context)
    private val publisher = EventWorkRequestFactory(clientSdkData)
    private val tag = "CrashEventsLogger"
    fun logCrashEvent(throwable: Throwable, stitchingId: String? = null) {
        try {
            // A fresh formatter per call gives milliseconds and a numeric zone offset without
            // sharing a SimpleDateFormat across threads.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
            val timestamp = dateFormat.format(Date())
            var stackTrace: String
            throwable.let { stackTrace = throwable.stackTraceToString() }
            val crashJSON = JSONObject()
            crashJSON.put("sessionId", sessionId)
            stitchingId?.let {
                crashJSON.put("stitchingId", stitchingId)
            }
            crashJSON.put("timestamp", timestamp)
            crashJSON.put("stackTrace", stackTrace)
            val crashData = crashJSON.toString()
            val fileNameList = logWriter.listFiles("CrashEvent")
            LogFileUtils.trimOldFiles(
                listOfFiles = fileNameList,
                fileWriter = logWriter,
                eventType = "CrashEvent",
            )
            // All crashes in one session append to a single file named from the session id.
            logWriter.appendToFile(
                "CrashEvent-" + sessionId + ".log",
                crashData, "CrashEvent",
            )
            val workRequest =
                publisher.createEventWorkRequest(event = "CrashEvent")
                    .build()
            // REPLACE cancels a pending publish job of this name before enqueuing this one, so at
            // most one crash publisher is queued.
            publisher.workManager.enqueueUniqueWork(
                "CrashEventsRecordsPublisherWorker",
                ExistingWorkPolicy.REPLACE,
                workRequest,
            )
        } catch (e: Exception) {
            val parsedThrowable = throwable.toString()
            val parsedException = e.toString()
            val parsedCause = e.cause.toString()
        }
    }

    /**
     * The constructor reference is the factory SingletonHolder uses to build the shared instance.
     */
    companion object : SingletonHolder<CrashEventsLogger, ClientSdkData>(
        ::CrashEventsLogger,
    )
}
