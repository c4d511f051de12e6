/*
 * Uploads the event files of one type that EventWorkRequestFactory scheduled. doWork lists the
 * files for that type, skips unfinished ones that are still being written, and renames finished
 * .tmp files to .log. It then puts a JSON line of device and client metadata before each file's
 * text, encrypts the result and posts it to the endpoint for the event type. A file is deleted
 * once the server answers with a 2xx or 4xx status and kept otherwise, so a later run retries it.
 * Errors for one file are caught, and the loop moves on to the next file.
 */
package com.amazon.android.apay.commonlibrary.instrumentationlib.worker

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.amazon.android.apay.commonlibrary.instrumentationlib.clients.HttpsClient
import com.amazon.android.apay.commonlibrary.instrumentationlib.encryptor.DataEncryptor
import com.amazon.android.apay.commonlibrary.instrumentationlib.utils.LogFileUtils
import com.amazon.android.apay.commonlibrary.instrumentationlib.writer.EventFileStore

import java.sql.Timestamp

import org.json.JSONObject

/**
 * Worker that handles the log upload.
 */
internal class EventsPublisherWorker(private val context: Context, private val workerParams: WorkerParameters)
    : Worker(context, workerParams) {
    private val client: HttpsClient = HttpsClient()
    private val fileWriter: EventFileStore = EventFileStore(context)
    /**
     * The input keys are the ones set by EventWorkRequestFactory; a missing key becomes the text
     * null, not a Kotlin null.
     */
    private val clientId = workerParams.inputData.getString("clientId").toString()
    private val encryptor: DataEncryptor = DataEncryptor(clientId)
    private val timeOutMs: Long = 240000
    private val event = workerParams.inputData.getString("event").toString()

    override fun doWork(): Result {
        val listOfFiles = fileWriter.listFiles(event)
        for (file in listOfFiles) {
            var currentFile = file
            try {
                //Get current timestamp
                val timeNow = Timestamp(System.currentTimeMillis()).time

                //Last modified time of the file
                val timestamp = fileWriter.getLastModified(currentFile)
                // Only non-.log files modified within timeOutMs are skipped; a file last written
                // 100000 ms ago is within 240000, so it waits for a later run.
                if (!currentFile.endsWith(".log") &&
                    (timeNow - timestamp) <= timeOutMs) // Unfinished files are only picked up 4 minutes after their last write
                    continue

                if (currentFile.endsWith(".tmp")) {
                    // From here on, the upload uses the renamed .log name.
                    currentFile = LogFileUtils.finalizeTmpFile(fileWriter, currentFile, event)
                }

                // Read contents from file.
                val fileData = buildMetadataJson(workerParams) + "\n" + fileWriter.readFile(currentFile, event)
                val encryptedPayload = buildEncryptedPayload(encryptor.encrypt(fileData))
                val responseCode: Int? = client.uploadEvents(
                    if (event == "MetricEvent") "https://payments.example/v3/sdk/metric-events"
                    else "https://payments.example/v3/sdk/crash-events", currentFile, encryptedPayload)

                // Integer division picks the status class: 404 / 100 is 4 and 201 / 100 is 2, so
                // both delete the file; 503 or a null code keeps it.
                if (responseCode != null &&
                    (responseCode / 100 == 2 || responseCode / 100 ==4)) { // success case or client error
                    fileWriter.deleteFile(currentFile, event)
                }

                //Sleep for a second
                Thread.sleep(1000)
            } catch (ex: Exception) {
                ex.toString()
                ex.cause.toString()
            }
        }
        //Close the connection
        val connection = client.connection
        connection?.disconnect()
        // Success is returned even when some uploads failed.
        return Result.Success()
    }

    /**
     * Produces the one-line JSON header that is put before each file's contents.
     */
    private fun buildMetadataJson(parameterObject: WorkerParameters): String {
        val data = JSONObject()
        data.put("sessionId", null)
        data.put("appId", context.packageName)
        data.put("brand", Build.BRAND)
        data.put("device", Build.DEVICE)
        data.put("buildId", Build.ID)
        data.put("clientId", clientId)
        data.put("clientSdkVersion", parameterObject.inputData.getString("clientSdkVersion"))
        data.put("clientSdkName", parameterObject.inputData.getString("clientSdkName"))
        data.put("clientAdditionalMetadata", parameterObject.inputData.getString("clientAdditionalMetadata"))
        data.put("instrumentationSdkVersion", "L.1.3.5")
        data.put("mshopVersion",
                try {
                    context.packageManager.getPackageInfo("in.amazon.mShop.android.shopping", 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
                    "mshopNotInstalled"
                }
        )
        data.put("product", Build.PRODUCT)
        data.put("releaseVersion", Build.VERSION.RELEASE)
        data.put("sdkVersion", Build.VERSION.SDK_INT)
        return data.toString()
    }
    companion object {
        /**
         * Joins iv, encryptedSessionKey, encryptedData and clientId in that order, each followed
         * by a newline; a missing entry is written as null.
         */
        internal fun buildEncryptedPayload(encryptedMap: Map<String,Any>): String {
            var encryptedPayload= ""
            encryptedPayload += (encryptedMap["iv"] as String?) + "\n"
            encryptedPayload += (encryptedMap["encryptedSessionKey"] as String?) + "\n"
            encryptedPayload += (encryptedMap["encryptedData"] as String?) + "\n"
            encryptedPayload += (encryptedMap["clientId"] as String?) + "\n"
            return encryptedPayload
        }
    }

}
