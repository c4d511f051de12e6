@file:JvmName("ContextExtensions")

package com.calvizo.devicedetails.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import com.calvizo.devicedetails.DeviceDetails
import com.calvizo.devicedetails.constants.NetworkType
import com.calvizo.droiddex.DroidexLogHolder
import com.calvizo.droiddex.constants.PerformanceLevel
import timber.log.Timber

/** The display metrics of this context's resources. */
val Context.displayMetrics: DisplayMetrics
    @JvmName("displayMetricsOf") get() = resources.displayMetrics

/** Same as [displayMetrics]. */
@JvmName("getDisplayMetricsOf")
fun Context.getDisplayMetrics(): DisplayMetrics = resources.displayMetrics

/** The display metrics of [context]'s resources. */
fun getDisplayMetrics(context: Context): DisplayMetrics = context.resources.displayMetrics

/** Same as [getDisplayMetrics]. */
fun displayMetrics(context: Context): DisplayMetrics = context.resources.displayMetrics

/** The telephony service; null when the device has none. */
val Context.telephonyManager: TelephonyManager?
    get() = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

/** The connectivity service, under the name the device details code reads it by. */
val Context.operatingSystem: ConnectivityManager?
    get() = getConnectivityManager()

fun Context.getConnectivityManager(): ConnectivityManager? =
    getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

/** The default vibrator; null when the device has none. */
fun Context.getVibrator(): Vibrator? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        (getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager)?.defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }

/**
 * The kind of the active network: NONE without one, UNKNOWN when its capabilities cannot be read.
 */
fun Context.connectionType(): NetworkType {
    val connectivityManager = getConnectivityManager() ?: return NetworkType.UNKNOWN
    return try {
        val network = connectivityManager.activeNetwork ?: return NetworkType.NONE
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return NetworkType.UNKNOWN
        when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> NetworkType.VPN
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
            else -> NetworkType.UNKNOWN
        }
    } catch (e: SecurityException) {
        Timber.d(e)
        NetworkType.UNKNOWN
    }
}

/** Same as [connectionType], for [context]. */
fun resolve(context: Context): NetworkType = context.connectionType()

/**
 * One fact about the app and device, by [kind]: 0 the app's version name, 1 the OS name, 2 the OS
 * version, 3 the device's Android id, 4 the manufacturer. Null when it cannot be read.
 */
fun deviceInfo(kind: Int): String? {
    val context = DeviceDetails.applicationContext
    return try {
        when (kind) {
            0 -> context.packageManager.getPackageInfo(context.packageName, 0).versionName
            1 -> "Android"
            2 -> Build.VERSION.RELEASE
            3 -> Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            4 -> Build.MANUFACTURER
            else -> null
        }
    } catch (e: PackageManager.NameNotFoundException) {
        Timber.d(e)
        null
    }
}

/** The device's level in the DroidDex [performanceClass]. */
fun DeviceDetails.getDevicePerformanceClass(performanceClass: Int): PerformanceLevel =
    DroidexLogHolder.getPerformanceLevel(performanceClass)
