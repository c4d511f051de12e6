/*
 * Collects a snapshot of device facts as a map of string header names to string values: SIM
 * carrier, screen size, uptime, root status, free memory, free disk space and font scale. Each
 * value is read in its own try block, so one failed probe does not stop the rest. Most failures
 * are reported to PaymentSdk.paymentsTracker when it is set and replaced by a fallback ("UNKNOWN",
 * -1 or 1). The root check combines build tags, isSuBinaryPresent and a `which su` process.
 */
package payments.zomato.paymentkit.paymentszomato.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.tracking.PaymentTracker

internal object DeviceInfoHelper {
    fun getDeviceInfo(): Map<String, String> {
        // "phone" is the telephony service name; the safe cast leaves the manager null when the
        // service is absent, and the carrier then falls back below.
        val telephonyManager = ResourceUtils.getContext().getSystemService("phone") as? TelephonyManager

        val simCarrier =
            try {
                // A null manager, a null name and an empty name all give "UNKNOWN".
                telephonyManager?.networkOperatorName.takeUnless { it.isNullOrEmpty() } ?: "UNKNOWN"
            } catch (e: Exception) {
                PaymentSdk.paymentsTracker?.let { PaymentTracker.trackException(it, e) }
                "UNKNOWN"
            }

        // Width and height are joined by an asterisk, so a 1080 by 2400 screen gives "1080*2400".
        val screenResolution = "${ViewUtils2.getScreenWidth()}*${ViewUtils2.getScreenHeight()}"

        // Check if device is rooted
        val isRooted =
            try {
                // A build signed with test keys, or any su file on disk, counts as rooted without
                // starting a process.
                if (Build.TAGS?.contains("test-keys") == true || isSuBinaryPresent()) {
                    "true"
                } else {
                    var process: java.lang.Process? = null
                    try {
                        // A non-null first line means `which` printed a path for su; a process
                        // that cannot start, or any Throwable, gives false. The finally block
                        // destroys the process in both cases.
                        process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
                        BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
                    } catch (t: Throwable) {
                        false
                    } finally {
                        process?.destroy()
                    }
                        .toString()
                }
            } catch (e: Exception) {
                ""
            }

        // Available memory
        val availableMemory =
            try {
                val memoryInfo =
                    ActivityManager.MemoryInfo().apply {
                        val activityManager =
                            lazy {
                                ResourceUtils.getContext().getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                            }
                                .value
                        // When the service is missing, getMemoryInfo is not called and availMem is
                        // read from an unfilled MemoryInfo.
                        activityManager?.getMemoryInfo(this)
                    }
                // Free system RAM in bytes.
                memoryInfo.availMem
            } catch (e: Exception) {
                PaymentSdk.paymentsTracker?.let { PaymentTracker.trackException(it, e) }
                -1L
            }

        // Available disk space
        val availableDiskSpace =
            try {
                // Measures the partition holding the data directory; for example 1000 free blocks
                // of 4096 bytes give 4096000.
                val statFs = StatFs(Environment.getDataDirectory().path)
                // The count of free blocks is multiplied by the block size to get bytes.
                statFs.availableBlocksLong * statFs.blockSizeLong
            } catch (e: Exception) {
                PaymentSdk.paymentsTracker?.let { PaymentTracker.trackException(it, e) }
                -1L
            }

        // Font size
        val fontSize =
            try {
                // getFloat without a default throws when the setting is not stored, and the catch
                // below turns that into scale 1.
                val result =
                    Settings.System.getFloat(
                        ResourceUtils.getContext().contentResolver,
                        Settings.System.FONT_SCALE,
                    )
                result
            } catch (e: Exception) {
                PaymentSdk.paymentsTracker?.let { PaymentTracker.trackException(it, e) }
                1f
            }

        // Every value is a string, so the -1 fallbacks appear as "-1". Uptime is taken fresh here
        // as milliseconds since boot, not counting deep sleep.
        return mapOf(
            "sim-carrier" to simCarrier,
            "screen-resolution" to screenResolution,
            "uptime" to SystemClock.uptimeMillis().toString(),
            "x-device-is-rooted" to isRooted,
            "available-memory" to availableMemory.toString(),
            "available-disk-space" to availableDiskSpace.toString(),
            "device-font-size" to fontSize.toString(),
        )
    }

    fun isSuBinaryPresent(): Boolean {
        val paths =
            arrayOf(
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su",
                "/su/bin/su",
            )
        // Stops at the first path that exists.
        return paths.any { File(it).exists() }
    }
}
