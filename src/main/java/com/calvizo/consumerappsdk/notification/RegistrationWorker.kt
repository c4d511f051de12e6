/*
 * Refreshes the advertising id, reports device details to the backend, and subscribes the device
 * to a global topic. doWork stores the ad id and limit-tracking flag, then saves either that id or
 * a random fallback through DeviceInfo. After that it calls sendDeviceInfoToServer on the IO
 * dispatcher, but only while PreferencesManager.isSentTokenToServer is false. That flag is the
 * shared state: a successful send sets it, and every failure path resets it, so the next run sends
 * again.
 */
package com.calvizo.consumerappsdk.notification

import android.content.Context
import android.text.TextUtils
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.calvizo.consumerappsdk.deeplink.models.DeeplinkException
import com.calvizo.consumerappsdk.notification.deviceinfo.DeviceInfo
import com.calvizo.consumerappsdk.notification.deviceinfo.DeviceInfoRepo
import com.calvizo.preferences.PreferencesManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.net.NetworkInterface
import java.util.Collections
import java.util.HashMap
import java.util.UUID
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class RegistrationWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {

    /**
     * Created on first use, so runs that skip sending never build the repository.
     */
    private val deviceInfoRepo: Lazy<DeviceInfoRepo> = lazy { DeviceInfoRepo() }

    private val exceptionHandler = RegistrationWorkerExceptionHandler(this)

    /**
     * Clears the sent flag and logs whatever exception it receives, leaving the next run to
     * resend.
     */
    private class RegistrationWorkerExceptionHandler(val context: RegistrationWorker) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            PreferencesManager.isSentTokenToServer = false
            Timber.d(exception)
        }
    }

    override suspend fun doWork(): Result {
        try {
            // Read once up front; the send decision below uses this snapshot.
            val isSentToServer = PreferencesManager.isSentTokenToServer
            val registrationId = PreferencesManager.registrationId
            Timber.d("Registration Token : $registrationId")

            var info: AdvertisingIdClient.Info? = null
            val applicationContext = applicationContext
            try {
                // A failure, such as Play services being unavailable, is logged and leaves info
                // null, so the stored ad id and tracking flag keep their previous values.
                info = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
            } catch (e: Exception) {
                Timber.d(DeeplinkException(e.message))
            }

            if (info != null) {
                val advId = info.id
                // A null id is stored as an empty string.
                PreferencesManager.advertisingId = advId.orEmpty()
                val limitAdTracking = info.isLimitAdTrackingEnabled
                PreferencesManager.advertisingTrack = limitAdTracking
            }

            // An empty or all-zero advertising id is treated as missing and replaced by a random one
            var jumboAdvId = info?.id
            if (jumboAdvId.isNullOrEmpty() || jumboAdvId.all { it == '0' || it == '-' }) {
                jumboAdvId = null
            }
            if (jumboAdvId == null) {
                jumboAdvId = UUID.randomUUID().toString()
            }
            // Runs on every execution, so when no usable ad id exists a new random UUID replaces
            // the saved one each time.
            DeviceInfo.saveJumboAdvId(jumboAdvId)

            if (!isSentToServer) {
                // Exceptions thrown by the send leave withContext and reach the catch below, which
                // marks failure and skips the topic subscription.
                withContext(Dispatchers.IO + exceptionHandler) {
                    sendDeviceInfoToServer()
                }
            }
        } catch (throwable: Throwable) {
            PreferencesManager.isSentTokenToServer = false
            return Result.failure()
        }

        // Also reached after a send that returned success false, since that path only resets the
        // flag and throws nothing; the job still reports success.
        try {
            DeviceInfo.subscribeToGlobalTopic()
            val isSendToServer = PreferencesManager.isSentTokenToServer
            Timber.d(if (isSendToServer) "Sent gcm key to Server" else "Gcm key not sent to Server")
            return Result.success()
        } catch (throwable: Throwable) {
            // Swallow
        }
        // Only reached when the subscription or the logging above throws.
        PreferencesManager.isSentTokenToServer = false
        return Result.failure()
    }

    private suspend fun sendDeviceInfoToServer() {
        //Get all the device info
        var ipAddress = ""
        val deviceRegistrationId = PreferencesManager.registrationId
        val androidId = DeviceInfo.getAndroidId()
        val advId = DeviceInfo.getAdvId()
        val latitude = PreferencesManager.latitude
        val longitude = PreferencesManager.longitude
        try {
            // Takes the first non-loopback IPv4 address; if the interface list cannot be read, the
            // catch below leaves the address empty.
            loop@ for (intrf in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (addr in Collections.list(intrf.inetAddresses)) {
                    if (!addr.isLoopbackAddress) {
                        val presentIP = addr.hostAddress
                        val isIPv4 = (presentIP?.indexOf(':') ?: 0) < 0
                        if (isIPv4) {
                            ipAddress = presentIP
                            break@loop
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            Timber.e(ex.message)
        }

        //Creating the request parameters
        val deviceInfo = HashMap<String, String>()
        if (!TextUtils.isEmpty(deviceRegistrationId)) {
            deviceInfo["registration_id"] = deviceRegistrationId
        }
        if (!TextUtils.isEmpty(androidId)) {
            deviceInfo["android_id"] = androidId
        }
        if (advId.isNotEmpty()) {
            deviceInfo["adv_id"] = advId
        }
        if (!TextUtils.isEmpty(latitude)) {
            deviceInfo["lat"] = latitude
        }
        if (!TextUtils.isEmpty(longitude)) {
            deviceInfo["lon"] = longitude
        }
        if (!TextUtils.isEmpty(ipAddress)) {
            deviceInfo["ip_address"] = ipAddress
        }
        // Always sent, and inverted: limited tracking true is sent as "false", meaning tracking is
        // not allowed.
        deviceInfo["adv_track"] = (!PreferencesManager.advertisingTrack).toString()

        // The sent flag follows the success field of the server's reply.
        val result = deviceInfoRepo.value.service.sendDeviceInfo(deviceInfo)
        if (result.success) {
            PreferencesManager.isSentTokenToServer = true
        } else {
            PreferencesManager.isSentTokenToServer = false
        }
    }
}
