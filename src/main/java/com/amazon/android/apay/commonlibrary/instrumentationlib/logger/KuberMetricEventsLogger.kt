/*
 * Collects metric events as newline-separated JSON records in rotating .tmp files and schedules
 * their upload. Both addMetricEvent overloads build the record on one background thread, so
 * callers do not wait on file I/O and records are written in submission order. writeEvent trims
 * old files and picks a target file. saveEvent appends the record, finalizes the file once it
 * reaches 2000 bytes and re-enqueues a delayed publish job.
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
import java.io.File
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class KuberMetricEventsLogger(clientSdkData: ClientSdkData) {
    private val sessionId = SecurityProviderScheduler.getInstance(clientSdkData).sessionId
    private val logWriter = EventFileStore(clientSdkData.context)
    // The directory the store writes metric events to, for reading a file's size after a write.
    private val metricEventDir = File("${clientSdkData.context.filesDir}/MetricEvent")
    private val publisher = EventWorkRequestFactory(clientSdkData)
    private val tag = "KuberMetricEventsLogger"
    /**
     * A single thread means queued events are handled one at a time, in the order they were
     * submitted.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * On JVM exit the executor stops taking new events; shutdown does not cancel tasks already
     * queued.
     */
    init {
        Runtime.getRuntime().addShutdownHook(Thread {
            executor.shutdown()
        })
    }

    /**
     * Returns at once. The timestamp reflects when the task runs, not when this was called, and
     * failures are swallowed on the worker thread.
     */
    fun addMetricEvent(event: String, operationName: String, stitchingId: String? = null) {
        executor.execute {
            try {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
                val timestamp = dateFormat.format(Date())
                val metricEventJSON = JSONObject()
                metricEventJSON.put("event", event)
                metricEventJSON.put("operation", operationName)
                metricEventJSON.put("sessionId", sessionId)
                stitchingId?.let {
                    metricEventJSON.put("stitchingId", stitchingId)
                }
                metricEventJSON.put("timestamp", timestamp)
                // The trailing newline keeps each appended record on its own line in a shared
                // file.
                writeEvent(metricEventJSON.toString() + '\n')
            } catch (e: Exception) {
                val parsedException = e.toString()
                val parsedCause = e.cause.toString()
            }
        }
    }

    /**
     * Same flow as the shorter overload, adding reasonCode and stackTrace fields for failure
     * events.
     */
    fun addMetricEvent(
        event: String,
        operationName: String,
        reasonCode: String,
        stackTrace: String,
        stitchingId: String? = null,
    ) {
        executor.execute {
            try {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
                val timestamp = dateFormat.format(Date())
                val metricEventJSON = JSONObject()
                metricEventJSON.put("event", event)
                metricEventJSON.put("operation", operationName)
                metricEventJSON.put("sessionId", sessionId)
                stitchingId?.let {
                    metricEventJSON.put("stitchingId", stitchingId)
                }
                metricEventJSON.put("timestamp", timestamp)
                metricEventJSON.put("reasonCode", reasonCode)
                metricEventJSON.put("stackTrace", stackTrace)
                writeEvent(metricEventJSON.toString() + '\n')
            } catch (e: Exception) {
                val parsedException = e.toString()
                val parsedCause = e.cause.toString()
            }
        }
    }

    private fun writeEvent(content: String) {
        // Locking the logger makes listing, trimming, choosing and appending one step per event.
        synchronized(this) {
            val fileNameList = logWriter.listFiles("MetricEvent")

            LogFileUtils.trimOldFiles(
                listOfFiles = fileNameList,
                fileWriter = logWriter,
                eventType = "MetricEvent",
            )

            val logFilePath = selectEventFile(fileNameList)
            saveEvent(logFilePath, content)
        }
    }

    private fun saveEvent(logFilePath: String, content: String) {
        logWriter.appendToFile(logFilePath, content, "MetricEvent")
        // Size is read after the append, so the check counts this record: a 1950-byte file
        // receiving a 60-byte record reaches 2010 and is finalized.
        val file = File(metricEventDir, logFilePath)
        val fileSize = file.length()
        // A file that has grown large enough is closed so a new one gets started
        if (fileSize >= 2000L) {
            LogFileUtils.finalizeTmpFile(
                fileWriter = logWriter,
                currentActiveFile = logFilePath,
                eventType = "MetricEvent",
            )
        }
        // The publish request is built with a 5-minute delay passed to the factory.
        val workRequest = publisher.createEventWorkRequest(
            "MetricEvent",
            TimeUnit.MINUTES,
            5L,
        ).build()
        // REPLACE drops any pending publish job of this name, so a steady stream of events keeps
        // pushing the upload back until events pause.
        publisher.workManager.enqueueUniqueWork(
            "MetricEventsRecordsPublisherWorker",
            ExistingWorkPolicy.REPLACE,
            workRequest,
        )
    }

    // Reuses a recently written .tmp file, otherwise names a new one
    private fun selectEventFile(fileNameList: List<String>): String {
        // Only a .tmp file modified under 240000 ms (4 minutes) ago is reused, and the first match
        // in list order wins. A .tmp written 100 s ago is returned, one written 300 s ago is
        // skipped.
        val currentTimeStamp = Timestamp(System.currentTimeMillis()).time
        for (fileName in fileNameList) {
            val lastModifiedTimeStamp = logWriter.getLastModified(fileName)
            if (fileName.endsWith(
                    ".tmp",
                ) &&
                ((currentTimeStamp - lastModifiedTimeStamp) < 240000L)
            ) {
                return fileName
            }
        }
        // The new name embeds java.sql.Timestamp's text form, which is the date and time down to
        // fractions of a second.
        val timeStamp = Timestamp(System.currentTimeMillis())
        return "MetricEvent-" + timeStamp + ".tmp"
    }

    /**
     * The constructor reference is the factory SingletonHolder uses for the shared instance.
     */
    companion object : SingletonHolder<KuberMetricEventsLogger, ClientSdkData>(
        ::KuberMetricEventsLogger,
    )
}
