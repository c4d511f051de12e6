package com.amazon.android.apay.commonlibrary.commonlib.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.amazon.android.apay.commonlibrary.commonlib.service.DeviceDetailsServiceConnection
import com.amazon.android.apay.commonlibrary.commonlib.utils.AppDetailsUtils
import com.amazon.android.apay.commonlibrary.commonlib.utils.InstrumentUtil
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionMetadataRequest
import com.amazon.android.apay.commonlibrary.interfaces.model.AppDetails
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.nio.charset.StandardCharsets
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * This class is responsible for getting payment meta data from device details.
 * This class provides
 *      - getDeviceDetails
 *      - getAppDetails
 *      - getPaymentMetaData
 */
internal class PaymentMetaDataManager {

    private var appConfigManager: AppConfigManager = AppConfigManager()

    /**
     * Reads the last device details stored in shared preferences and marks them as stale.
     */
    private fun getStaleDeviceDetails(activity: Activity): String {
        val sharedPreference =
            activity.getSharedPreferences("AMAZON_DEVICE_DETAILS_FILE", Context.MODE_PRIVATE)
        // With no saved details, "{}" is returned and the decoding below is skipped.
        val staleDeviceDetails: String =
            sharedPreference.getString("AMAZON_DEVICE_DETAILS", null)
                ?: return "{}"
        // toString() on the JSON element keeps the surrounding quotes of a string value;
        // Base64.DEFAULT decoding ignores those characters rather than failing.
        val rawResponse = Gson()
            .fromJson(staleDeviceDetails, JsonObject::class.java)
            .get("responseValue")
            .toString()
        // converting the encoded device details to device details JSON object
        val decodedResponse: String = decodeBase64(rawResponse, Base64.DEFAULT)
        val response = Gson().fromJson(decodedResponse, JsonObject::class.java)
        // Marks the result so consumers can tell cached details from live ones.
        response.addProperty("isStale", "true")
        return response.toString()
    }

    /**
     * This method builds the meta data json out of device details and app details. This also converts
     * the json object to base64 string
     *
     * @param activity holds reference to the activity for which intent wise application details need to be found
     * @param amazonPayTransactionMetaDataRequest transaction meta data request object
     * @return base64 encoded which is of type string.
     */
    fun getPaymentMetaData(amazonPayTransactionMetaDataRequest: AmazonPayTransactionMetadataRequest, activity: Activity): String {
        // Any failure yields an empty string rather than an exception, so callers must treat "" as
        // no metadata.
        return try {
            // instrument metric
            val metadata = buildMetaDataJson(activity, amazonPayTransactionMetaDataRequest)
            // converting the final json object to base64 string
            val paymentMetaData = String(
                Base64.encode(metadata.toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP),
                Charsets.UTF_8
            )
            InstrumentUtil.addMetricEvent(
                "paymentMetaDataFetched",
                "PaymentMetaData",
                activity
            )
            paymentMetaData
        } catch (exception: Exception) {
            // error occurred while getting payment meta data
            InstrumentUtil.addMetricEvent(
                "paymentMetadataException",
                "PaymentMetaData",
                activity,
                "420",
                exception.stackTraceToString()
            )
            exception.toString()
            ""
        }
    }

    /**
     * Returns the device details from the bound service, waiting up to the configured timeout,
     * else the stale device details from persistent storage.
     *
     * @param activity holds reference to the activity for which intent wise application details need to be found
     * @return stringified json object of the device details
     */
    private fun getDeviceDetails(activity: Activity, amazonPayTransactionMetadataRequest: AmazonPayTransactionMetadataRequest): String {
        return try {
            // Without the service there is nothing to wait for, so this returns at once instead of
            // blocking for the timeout.
            if (!BoundServiceManager.isMshopInstalled) {
                InstrumentUtil.addMetricEvent("PaymentMetaData", "getDeviceDetailsMshopNotInstalled", activity)
                return "{}"
            }
            // The stale read starts before the wait so it runs in parallel and is ready as a
            // fallback.
            val future = fetchDeviceDetailsAsync(activity)
            val merchantId: String? =
                if (amazonPayTransactionMetadataRequest.getData() == null || !amazonPayTransactionMetadataRequest.getData().containsKey("MERCHANT_ID")) {
                    null
                } else {
                    amazonPayTransactionMetadataRequest.getData().get("MERCHANT_ID") as String?
                }
            // Blocks the calling thread for up to the configured timeout; a missing timeout key
            // throws and ends in "{}".
            val response = waitForDeviceDetails(activity, appConfigManager.getConfigData(activity.applicationContext, merchantId).getLong("timeOutInMillisForDeviceDetails"))
            when {
                response != null -> {
                    InstrumentUtil.addMetricEvent("PaymentMetaData", "getDeviceDetailsReady", activity)
                    response
                }

                future != null -> {
                    // Blocks until the stale read finishes; if preferences hold nothing this gives
                    // "{}".
                    val deviceDetailsFuture = future.get()
                    InstrumentUtil.addMetricEvent("PaymentMetaData", "deviceDetailsReturnedFromPersistentStorage", activity)
                    deviceDetailsFuture
                }

                else -> {
                    "{}"
                }
            }
        } catch (exception: Exception) {
            exception.toString()
            InstrumentUtil.addMetricEvent("getDeviceDetailsException", "PaymentMetaData", activity, "420", exception.stackTraceToString())
            "{}"
        }
    }

    /**
     * This method reads the stale device details from persistent storage asynchronously.
     *
     * @return Future<String> which holds the device details json.
     */
    private fun fetchDeviceDetailsAsync(activity: Activity): Future<String>? {
        try {
            val execute: ExecutorService = Executors.newSingleThreadExecutor()
            val future = execute.submit(
                Callable { getStaleDeviceDetails(activity) }
            )
            execute.shutdown()
            return future
        } catch (exception: Exception) {
            exception.toString()
            return null
        }
    }

    /**
     * This method will check the boolean [isDeviceDetailsReady()] method result
     * and will wait for specific time,
     * and if for the specified time [isDeviceDetailsReady] method returns false,
     * this method will return  null and bind service is consider as not ready
     */
    private fun waitForDeviceDetails(activity: Activity, timeOut: Long): String? {
        try {
            val runnable = { isDeviceDetailsReady() }
            val startTime = System.currentTimeMillis()

            // Polls every 10 ms; with a 500 ms timeout that is about 50 checks before giving up.
            while (System.currentTimeMillis() - startTime < timeOut) {
                if (runnable.invoke()) {
                    break
                }
                Thread.sleep(10)
            }
        } catch (e: InterruptedException) {
            e.toString()
            InstrumentUtil.addMetricEvent("PaymentMetaData", "boundServiceConnectionInterrupted", activity)
        }
        if (!isDeviceDetailsReady()) {
            InstrumentUtil.addMetricEvent("PaymentMetaData", "getDeviceDetailsNotReady", activity)
            return null
        }
        // Non-null is guaranteed because isDeviceDetailsReady just checked it; get() will not
        // block since the future is done.
        val future: Future<String> =
            DeviceDetailsServiceConnection.deviceDetailsFuture!!
        val deviceDetailsString = future.get()
        InstrumentUtil.addMetricEvent("PaymentMetaData", "getDeviceDetailsReady", activity)
        val rawResponse = Gson()
            .fromJson(deviceDetailsString, JsonObject::class.java)
            .get("responseValue")
            .toString()

        // converting the encoded device details to device details JSON object
        return decodeBase64(rawResponse, Base64.DEFAULT)
    }

    /**
     * This method will decode the device details from base64 to string
     *
     * @param data holds reference to raw data which needs to be decoded
     * @param flag holds reference to the base64 flag i.e. NO_WRAP, DEFAULT
     * @return String which is the decoded base64 string.
     */
    private fun decodeBase64(data: String, flag: Int): String {
        // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which the callers'
        // catch blocks turn into "{}".
        val byteData = data.toByteArray(Charsets.UTF_8)
        val decodedValueBytes = Base64.decode(byteData, flag)
        return String(decodedValueBytes, StandardCharsets.UTF_8)
    }

    /**
     * This method returns true only if the device details were requested from the bound
     * MShop service and the Future holding the service's response is done.
     *
     * @return Boolean which holds reference whether or not service is ready
     */
    fun isDeviceDetailsReady(): Boolean =
        DeviceDetailsServiceConnection.isDetailsRequested &&
                DeviceDetailsServiceConnection.deviceDetailsFuture != null &&
                DeviceDetailsServiceConnection.deviceDetailsFuture!!.isDone

    /**
     * This method constructs the final jsonObject and add the device details and app details
     * to the meta data json.
     *
     * @param activity holds the reference to activity
     * @param amazonPayTransactionMetadataRequest holds reference to object of [AmazonPayTransactionMetadataRequest]
     * @return stringified json object of the final meta data.
     */
    private fun buildMetaDataJson(activity: Activity, amazonPayTransactionMetadataRequest: AmazonPayTransactionMetadataRequest): String {
        val intent = Intent()
        intent.data = Uri.parse("upi://pay")
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        val gson = Gson()
        val metaData = JsonObject()
        val appDetails = getAppDetails(activity, intent)
        val deviceDetails = getDeviceDetails(activity, amazonPayTransactionMetadataRequest)
        metaData.add("appDetails", gson.toJsonTree(appDetails).asJsonArray)
        // deviceDetails is parsed back into a JSON element so it nests as an object, not as an
        // escaped string.
        metaData.add("deviceDetails", gson.fromJson(deviceDetails, JsonElement::class.java))
        return Gson().toJson(metaData)
    }

    /**
     * Based on the app config get the list of app details
     *
     * @param activity holds reference to the activity for which intent wise application details need to be found
     * @param intent holds reference to the intent which will get propagated to the [AppDetailsUtils] methods
     * @return List of AppDetails which is the list of application details
     */
    private fun getAppDetails(activity: Activity, intent: Intent?): List<AppDetails> {
        return try {
            val maxDisplayListSize =
                appConfigManager.getConfigData(activity.applicationContext, "UNKNOWN").getInt("maxSizeOfAppDetailsList")
            if (maxDisplayListSize == 0) return emptyList()
            val resultantAppDetails = AppDetailsUtils.collectAppDetails(activity, intent).take(maxDisplayListSize)
            resultantAppDetails
        } catch (exception: Exception) {
            exception.toString()
            InstrumentUtil.addMetricEvent("getAppDetailsException", "PaymentMetaData", activity, "420", exception.stackTraceToString())
            ArrayList()
        }
    }
}
