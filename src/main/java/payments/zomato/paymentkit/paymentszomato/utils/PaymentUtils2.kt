package payments.zomato.paymentkit.paymentszomato.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import payments.zomato.paymentkit.models.EnvironmentData
import payments.zomato.paymentkit.models.WalletInvokeFlowData
import payments.zomato.paymentkit.network.ClientCredentials
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.tracking.PaymentTracker

/**
 * Skips blank keys and null or blank values, which keeps the map free of empty entries.
 */
internal fun HashMap<String, String>.putIfNotBlank(
    key: String,
    value: String?,
) {
    if (key.isNotBlank() && value.isNullOrBlank().not()) {
        put(key, value!!)
    }
}

/**
 * Walks down the ContextWrapper chain until it reaches an Activity. Returns null for a null
 * context or for a chain that ends without an Activity.
 */
internal fun findActivity(context: Context?): Activity? =
    when (context) {
        null -> {
            null
        }

        is Activity -> {
            context
        }

        is ContextWrapper -> {
            val baseContext = context.baseContext
            if (baseContext != null) findActivity(baseContext) else null
        }

        else -> {
            null
        }
    }

/**
 * Returns null when no environment data is given. The four credential fields are passed in
 * positional order.
 */
internal fun createNetworkClient(data: EnvironmentData?): ClientCredentials? =
    data?.let { envData ->
        ClientCredentials(
            envData.paymentsBasicAuth,
            envData.clientBaseUrl,
            envData.clientBasicAuth,
            envData.clientCookieName,
        )
    }

/**
 * Returns null when the package is not installed or its info cannot be read.
 */
internal fun getPaytmVersionName(context: Context): String? {
    try {
        val pm = context.packageManager
        val info = pm.getPackageInfo("net.one97.paytm", PackageManager.GET_ACTIVITIES)
        return info.versionName
    } catch (e: Exception) {
        return null
    }
}

internal fun handlePaytmInvokeFailure(
    data: WalletInvokeFlowData,
    activity: PaymentsActivity,
    errorMessage: String?,
) {
    PaymentTracker.reportEventWithComment(
        eventName = "SDKPaytmInvokeFlowIntentFailed",
        packageName = data.packageName,
        walletType = data.walletType,
        orderId = data.orderId,
        comment = errorMessage,
    )
    // Finishing is skipped when the activity is already finishing or destroyed.
    if (!activity.isFinishing && !activity.isDestroyed) {
        activity.finish()
    }
}

/**
 * Turns null and any text that does not parse as a float into 0, for example "abc" becomes 0f and
 * "2.5" becomes 2.5f.
 */
internal fun String?.parseFloatOrZero(): Float {
    return runCatching { this?.toFloat() }.getOrDefault(0f) ?: 0f
}

/**
 * The payment helpers of this file under one name, in the argument order their callers use.
 */
object PaymentUtils2 {

    /** Puts [value] under [key] in [map] unless either is blank; see the extension of this name. */
    @JvmStatic
    fun putIfNotBlank(key: String, value: String?, map: HashMap<String, String>) {
        map.putIfNotBlank(key, value)
    }

    /** [value] as a float; null or text that is no number gives 0. */
    @JvmStatic
    fun parseFloatOrZero(value: String?): Float = value.parseFloatOrZero()

    @JvmStatic
    fun getPaytmVersionName(context: Context): String? =
        payments.zomato.paymentkit.paymentszomato.utils.getPaytmVersionName(context)

    @JvmStatic
    fun handlePaytmInvokeFailure(data: WalletInvokeFlowData, activity: PaymentsActivity, errorMessage: String?) =
        payments.zomato.paymentkit.paymentszomato.utils.handlePaytmInvokeFailure(data, activity, errorMessage)

    /**
     * Compares two dotted version names part by part as numbers ("8.10.0" is above "8.6.0"); a
     * missing or non-numeric part counts as 0. Negative when [first] is lower, 0 when equal,
     * positive when higher.
     */
    @JvmStatic
    fun compareVersion(first: String, second: String): Int {
        val firstParts = first.split('.')
        val secondParts = second.split('.')
        for (index in 0 until maxOf(firstParts.size, secondParts.size)) {
            val a = firstParts.getOrNull(index)?.trim()?.toIntOrNull() ?: 0
            val b = secondParts.getOrNull(index)?.trim()?.toIntOrNull() ?: 0
            if (a != b) return a.compareTo(b)
        }
        return 0
    }
}
