/*
 * Reads screen, memory, cache, network, telephony and accessibility facts about the device through
 * calls on one object. init must run first: it stores the Application that every overload without
 * a Context (or with a DeviceDetails argument it ignores) reads, sets up the Droid Dex factory,
 * and registers a one-shot activity-stack callback that fills refreshRate on a background
 * coroutine and then sends a launch metric. The screen size methods prefer window metrics on
 * Android 11 and newer and fall back to display metrics. Many of the device queries catch any
 * Throwable and answer null, false or 0 instead of throwing.
 */
package com.calvizo.devicedetails

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import java.io.File
import android.graphics.Insets
import android.graphics.Rect
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowInsets
import android.view.WindowManager
import android.view.WindowMetrics
import android.view.accessibility.AccessibilityManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.jumbo.tables.metrics.helper.MetricEventFactory
import com.calvizo.base.utility.stack.activity.ActivityStack
import com.calvizo.base.utility.stack.activity.callbacks.ActivityStackCallback
import com.calvizo.devicedetails.constants.NetworkType
import com.calvizo.devicedetails.extensions.connectionType
import com.calvizo.devicedetails.extensions.displayMetrics
import com.calvizo.devicedetails.extensions.operatingSystem
import com.calvizo.devicedetails.extensions.telephonyManager
import com.calvizo.droiddex.DroidexLogHolder
import com.calvizo.droiddex.factory.factory.DroidexFactory

import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

object DeviceDetails {

    /**
     * Set by init and read by every overload that takes no Context; reading it before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var applicationContext: Application

    /**
     * Refresh rate in whole Hz, truncated, so 59.94 becomes 59; it stays 0 until the coroutine
     * started in init has run, or when no display is found.
     */
    var refreshRate: Int = 0

    fun getScreenWidth(context: Context): Int {
        // The display metrics width is also the answer before Android 11 or when no WindowManager
        // is available.
        var screenWidth = context.displayMetrics.widthPixels
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val systemService = ContextCompat.getSystemService(context, WindowManager::class.java)
            val metrics = systemService?.currentWindowMetrics ?: return screenWidth
            // Because insets are taken ignoring visibility, hidden system bars are still
            // subtracted, so hiding them does not change the result.
            val insetsCompat = metrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )
            val bounds: Rect = metrics.bounds
            // Example: window bounds 2400 wide with a 126 px bar on the right give 2400 - (0 +
            // 126) = 2274.
            screenWidth = bounds.width() - (insetsCompat.left + insetsCompat.right)
        }
        return screenWidth
    }

    /**
     * The DeviceDetails argument is not used; the width comes from applicationContext, so init
     * must have run.
     */
    fun getScreenWidth(deviceDetails: DeviceDetails): Int = getScreenWidth(applicationContext)

    /** The screen width of the application context, for callers without a context at hand. */
    fun getScreenWidth(): Int = getScreenWidth(applicationContext)

    /**
     * Float form of the application-context width; the argument is ignored.
     */
    fun getScreenWidthFloat(de: DeviceDetails): Float = getScreenWidth(applicationContext).toFloat()

    /**
     * The screen density of [context]'s display in dots per inch (DisplayMetrics.densityDpi, 480
     * on an xxhdpi screen), which the network kit buckets into its screen_density parameter.
     */
    fun getScreenDensity(context: Context): Int = context.displayMetrics.densityDpi

    // Ratio of the current density to the device's stable density, rounded to two decimals
    fun getDensity(context: Context): Float {
        // Example: densityDpi 480 on a device with stable density 420 gives 480 / 420 * 100 =
        // 114.29, rounded to 114, then 1.14; a value of 0 or less on either side yields 1.0.
        val densityDpi: Int = context.displayMetrics.densityDpi
        val stableDensityDpi: Int = DisplayMetrics.DENSITY_DEVICE_STABLE
        val current = densityDpi.takeIf { it > 0 }
        val stable = stableDensityDpi.takeIf { it > 0 }
        val density = if (current != null && stable != null) {
            (current.toFloat() / stable * 100.0f).roundToInt() / 100.0f
        } else {
            null
        }
        return density ?: 1.0f
    }

    /**
     * Same steps as getScreenWidth on the vertical axis: the top and bottom system bar insets come
     * off the window height on Android 11 and newer.
     */
    fun getScreenHeight(context: Context): Int {
        var screenHeight: Int = context.displayMetrics.heightPixels
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics: WindowMetrics = ContextCompat.getSystemService(context, WindowManager::class.java)?.currentWindowMetrics ?: return screenHeight
            val insetsCompat: Insets = metrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )
            val bounds: Rect = metrics.bounds
            screenHeight = bounds.height() - (insetsCompat.top + insetsCompat.bottom)
        }
        return screenHeight
    }

    /**
     * Ignores its argument and reads applicationContext.
     */
    fun getScreenHeight(deviceDetails: DeviceDetails): Int = getScreenHeight(applicationContext)

    /** The screen height of the application context, for callers without a context at hand. */
    fun getScreenHeight(): Int = getScreenHeight(applicationContext)

    fun getScreenHeightFloat(de: DeviceDetails): Float = getScreenHeight(applicationContext).toFloat()

    // Memory
    val runtimeLazy: Lazy<Runtime> = lazy {
        // Fetched on first use and shared by runtime and getUsedMemoryPercent.
        Runtime.getRuntime()
    }

    /** The process's runtime, for its memory figures. */
    val runtime: Runtime
        get() = runtimeLazy.value

    /** Same as [applicationContext]. */
    val application: Application
        get() = applicationContext

    /** Megabytes that the files under [directory] take, each measured by [sizeOf]; 0 without it. */
    private fun directorySizeInMbs(directory: File, sizeOf: (File) -> Long): Float =
        directory.walkTopDown().filter { it.isFile }.sumOf(sizeOf) / BYTES_IN_MB

    /** Size of Glide's disk cache of images, in megabytes. */
    fun getImageCacheSizeInMbs(context: Context): Float =
        directorySizeInMbs(File(context.cacheDir, "image_manager_disk_cache"), ImageCacheSizeInBytes)

    /** Size of Lottie's cache of downloaded animations, in megabytes. */
    fun getLottieCacheSizeInMbs(context: Context): Float =
        directorySizeInMbs(File(context.cacheDir, "lottie_network_cache"), LottieCacheSizeInBytes)

    /** Size of the ExoPlayer cache of videos, in megabytes. */
    fun getVideoCacheSizeInMbs(context: Context): Float =
        directorySizeInMbs(File(context.cacheDir, "exoplayer_video_cache"), VideoCacheSizeInBytes)

    /**
     * Height in pixels of the display cutout (notch) area at the top that content should keep
     * clear of; 0 without a cutout or before Android 11.
     */
    fun getSafeNotchInsets(context: Context): Int {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return 0
        val metrics = ContextCompat.getSystemService(context, WindowManager::class.java)?.currentWindowMetrics ?: return 0
        return metrics.windowInsets.displayCutout?.safeInsetTop ?: 0
    }

    /**
     * Height in pixels of the system bar along the bottom edge (the navigation bar); 0 when there
     * is none or before Android 11.
     */
    fun getRiverInsets(context: Context): Int {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return 0
        val metrics = ContextCompat.getSystemService(context, WindowManager::class.java)?.currentWindowMetrics ?: return 0
        // Taken ignoring visibility, so a hidden navigation bar still reports its height.
        return metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars()).bottom
    }

    /**
     * Divisor for directorySizeInMbs: 3,145,728 bytes of cache files give 3.0.
     */
    private const val BYTES_IN_MB = 1024f * 1024f

    /**
     * Computes the share of maxMemory not taken by the heap in use (totalMemory minus freeMemory):
     * with max 256 MB, total 100 MB and free 36 MB, 64 MB are in use and the result is (256 - 64)
     * / 256 * 100 = 75.
     */
    fun getUsedMemoryPercent(): Float {
        val usedMemory = runtimeLazy.value.totalMemory() - runtimeLazy.value.freeMemory()
        return ((runtimeLazy.value.maxMemory() - usedMemory).toFloat() / runtimeLazy.value.maxMemory().toFloat()) * 100
    }

    fun getWifiSsid(context: Context): String? {
        return try {
            // Goes through the application context's WifiManager; the "<unknown ssid>" placeholder
            // and any thrown error (logged at debug level) both give null.
            val systemService = ContextCompat.getSystemService(context.applicationContext, WifiManager::class.java)
            val realSsid = systemService?.connectionInfo?.ssid
            if (realSsid != null && realSsid != "<unknown ssid>") realSsid else null
        } catch (e: Throwable) {
            Timber.d(e)
            null
        }
    }

    /**
     * Argument ignored; reads through applicationContext.
     */
    fun getWifiSsid(de: DeviceDetails): String? = getWifiSsid(applicationContext)

    /** The connected Wi-Fi network's SSID, read through the application context. */
    fun getWifiSsid(): String? = getWifiSsid(applicationContext)

    /**
     * Country of the registered network; null when there is no telephony manager or the call
     * throws, and nothing is logged. The argument is ignored.
     */
    fun getNetworkCountryIso(de: DeviceDetails): String? {
        val context = applicationContext
        return try {
            context.telephonyManager?.networkCountryIso
        } catch (e: Throwable) {
            return null
        }
    }

    /**
     * Same as getNetworkCountryIso, but for the SIM's country.
     */
    fun getSimCountryIso(de: DeviceDetails): String? {
        val context = applicationContext
        return try {
            context.telephonyManager?.simCountryIso
        } catch (e: Throwable) {
            return null
        }
    }

    fun init(application: Application, isDebugMode: Boolean) {
        // A second call throws in debug builds; otherwise the problem is only logged and the new
        // application replaces the stored one.
        if (this::applicationContext.isInitialized) {
            val exception = IllegalStateException("Device Details is already initialized")
            if (isDebugMode) throw exception else Timber.d(exception)
        }
        this.applicationContext = application

        // Droid Dex
        if (DroidexLogHolder.factory != null) {
            DroidexLogHolder.logger.logException(IllegalStateException("Droid Dex is already initialized"))
        } else {
            DroidexLogHolder.logger.isDebugMode = isDebugMode
            try {
                DroidexLogHolder.factory = DroidexFactory(application, isDebugMode)
            } catch (e: Exception) {
                DroidexLogHolder.logger.logException(e)
            }
        }


        // The work waits for the first activity because the refresh rate is read from an
        // activity's display.
        ActivityStack.addCallback(object : ActivityStackCallback {
            override fun onAllActivitiesDestroyed() {}

            override fun onFirstActivityCreated(activity: Activity) {
                super.onFirstActivityCreated(activity)
                // Runs on the IO dispatcher in the process lifecycle scope; a failure inside goes
                // to DeviceDetailsExceptionHandler, which only logs it.
                ProcessLifecycleOwner.get().lifecycleScope.launch(
                    Dispatchers.IO + DeviceDetailsExceptionHandler(CoroutineExceptionHandler)
                ) {
                    // activity.display exists from Android 11; older versions use the
                    // WindowManager's deprecated default display.
                    val display: Display? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        activity.display
                    } else {
                        @Suppress("DEPRECATION")
                        val systemService =
                            ContextCompat.getSystemService(activity, WindowManager::class.java)
                        systemService?.defaultDisplay
                    }
                    refreshRate = display?.refreshRate?.toInt() ?: 0

                    // The launch metric is sent only after refreshRate has been set.
                    CalvizoAnalytics.jumbo.track(
                        MetricEventFactory("APP_LAUNCH_DEVICE_DETAILS", 0)
                    )
                }

                // The callback removes itself right after launching the coroutine, so later
                // activities do not trigger the work again.
                ActivityStack.removeCallback(this)
            }

            override fun onActivityDestroyed(activity: Activity) {}

        })

    }

    fun isAccessibilityEnabled(context: Context): Boolean {
        val systemService = ContextCompat.getSystemService(context.applicationContext, AccessibilityManager::class.java)
        // False when no AccessibilityManager is available.
        return systemService?.isEnabled ?: false
    }

    fun isConnected(context: Context): Boolean {
        return try {
            // Any known connection type counts as connected without further checks; only UNKNOWN
            // falls back to the active network info, and any throwable gives false.
            val type = context.connectionType()
            if (type == NetworkType.UNKNOWN) {
                val operatingSystem = context.operatingSystem
                operatingSystem?.activeNetworkInfo?.isConnected ?: false
            } else true
        } catch (ignored: Throwable) { false }
    }

    fun isPackageInstalled(de: DeviceDetails, packageName: String): Boolean {
        // True only when the package is found and its info has a non-null activities array. A
        // missing package gives false silently, other errors are logged, and the argument is
        // ignored.
        val context = applicationContext
        return try {
            (context.packageManager.getPackageInfo(packageName, 1).activities != null)
        } catch (e: PackageManager.NameNotFoundException) {
            false
        } catch (e: Throwable) {
            Timber.d(e)
            false
        }
    }

    fun isSimReady(de: DeviceDetails): Boolean {
        // False when there is no telephony manager or the SIM is in any state other than ready.
        return applicationContext.telephonyManager?.simState == TelephonyManager.SIM_STATE_READY
    }

    fun isVpnConnected(de: DeviceDetails): Boolean {
        // True only when the active network's capabilities include VPN transport. A missing
        // service, missing capabilities or a thrown error (logged) all give false.
        val context = applicationContext
        return try {
            val service = context.operatingSystem ?: return false
            service.getNetworkCapabilities(service.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
        } catch (t: Throwable) {
            Timber.d(t)
            false
        }
    }


}
