package payments.zomato.paymentkit.common

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import com.google.gson.JsonParseException
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes
import java.util.Locale
import org.json.JSONObject
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.request.ZomatoCard
import payments.zomato.paymentkit.tracking.PaymentTracker
import android.util.Base64

object PaymentUtils {

    /**
     * Extracts version information for a list of package names
     *
     * @param packageNames Array of installed package names to check for version
     * @param appVersions ArrayList to collect the package name and version pairs as JSON strings
     * @param ctx Context used to access package manager
     */
    fun addAppVersions(
        packageNames: Array<String>,
        appVersions: ArrayList<String>,
        ctx: Context
    ) {
        // Iterate through each package name to get version info
        for (name in packageNames) {
            // Create a JSON object to store package name and version
            val appVersionObject = JSONObject()
            val key = "package_name"
            appVersionObject.put(key, name)

            // Initialize version with default value of -1
            var packageInfo: PackageInfo? = null
            // A version of -1 is kept only when getPackageInfo returned but reading the version
            // threw; a failed lookup leaves packageInfo null and becomes 0 below.
            var version: Long = -1
            try {
                // Attempt to get package info from system
                packageInfo = ctx.packageManager.getPackageInfo(name, 0)
                // Use versionCode for API < 28, longVersionCode for API >= 28
                version = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    // versionCode is the int field and is deprecated from API 28, where
                    // longVersionCode holds the full value.
                    packageInfo.versionCode.toLong()
                } else {
                    packageInfo.longVersionCode
                }
            } catch (ignored: Exception) {
                // Ignore exceptions when package info can't be read
            }
            // Set version to 0 if package info couldn't be retrieved
            if (packageInfo == null) {
                version = 0
            }

            // Store version in the JSON object
            appVersionObject.put("app_version", version)
            // Add the JSON string to the output array
            appVersions.add(appVersionObject.toString())
        }
    }

    /**
     * An installed package returns true; a missing one throws NameNotFoundException and returns
     * false. A null context skips the lookup and returns false.
     */
    fun isPackageInstalled(context: Context?, packageName: String): Boolean {
        return try {
            context?.applicationContext?.packageManager?.getPackageInfo(packageName, 0) ?: return false
            true
        } catch (ignored: PackageManager.NameNotFoundException) {
            false
        }
    }


    /**
     * The separator is ", " with a space, and splitNonEmpty splits on exactly that string. For
     * example ["a", "b"] becomes "a, b" and an empty list becomes "".
     */
    fun joinWithComma(packages: ArrayList<String>): String {
        if (ListUtils.isEmpty(packages)) {
            return ""
        }

        val packagesCount = packages.size

        var packageNames = ""
        for (i in 0 until packagesCount) {
            packageNames += packages[i]
            if (i != packagesCount - 1) {
                packageNames += ", "
            }
        }

        return packageNames
    }

    fun findPackagesForUri(ctx: Context, uri: String?): ArrayList<String> {
        // A HashSet removes packages that expose more than one matching activity, so each package
        // appears once. Its iteration order is not defined, so the joined list order can change
        // between calls.
        val packages: HashSet<String> = HashSet()

        // A null or empty uri returns an empty list without querying the package manager.
        if (TextUtils.isEmpty(uri)) {
            return ArrayList(packages)
        }

        val intent = Intent("android.intent.action.VIEW", Uri.parse(uri))

        val resolveInfoList =
            ctx.applicationContext.packageManager.queryIntentActivities(intent, 0)

        for (resolveInfo in resolveInfoList) {
            packages.add(resolveInfo.activityInfo.applicationInfo.packageName)
        }

        return ArrayList(packages)
    }

    fun joinAmountAndLabel(
        prefix: String?,
        amount: Double,
        isAmountFirst: Boolean,
    ): String {
        val amountStr = formatAmount(amount)
        // A blank label is dropped, any other label is used as given
        val prefixStr = if (prefix == null || prefix.trim { it <= ' ' }.isEmpty()) "" else prefix
        return if (isAmountFirst) {
            amountStr + prefixStr
        } else {
            prefixStr + amountStr
        }
    }

    fun formatCurrency(currencySymbol: String, amount: Double, isAmountFirst: Boolean): String {
        // toInt() drops the fraction toward zero, so 99.99 with "₹" and isAmountFirst false gives
        // "₹99".
        val amountAsInt = amount.toInt()
        return if (isAmountFirst) {
            "$amountAsInt$currencySymbol"
        } else {
            "$currencySymbol$amountAsInt"
        }
    }

    fun formatAmount(amount: Double): String {
        var amountString: String
        try {
            // Uses the default locale, so the decimal separator can be a comma, for example
            // "12,50" for 12.5.
            amountString = String.format(Locale.getDefault(), "%.2f", amount)
        } catch (e: Exception) {
            // The fallback is locale-independent and can drop trailing zeros, for example 12.5
            // becomes "12.5" and not "12.50".
            amountString = "" + Math.round(amount * 100.0) / 100.0
        }
        return amountString
    }

    // Returns a list of package names and versions of installed UPI apps
    fun getAvailableUpiApps(ctx: Context?): String {
        // The result is ArrayList.toString() over JSON object strings, for example
        // [{"package_name":"a","app_version":5}]. It is a bracketed list and not a JSON array
        // built by a JSON library.
        val appVersions: ArrayList<String> = ArrayList()

        // Obtain list of installed UPI apps
        val upiPackages: String? = joinWithComma(findPackagesForUri(ctx!!, "upi://pay"))

        // Tracking installed upi apps
        PaymentTracker.trackEventWithDefaults(key="SDKUPIApps", value=upiPackages)

        // ctx was non-null-asserted above, so a null ctx throws NullPointerException before any
        // tracking happens.
        val packageNames = splitNonEmpty(upiPackages)

        // Obtain list of installed apps handling zetapay auth links
        val zetaUpiPackages: String? = joinWithComma(findPackagesForUri(ctx, "zetapay://payAuth"))
        val zetaPackageNames = splitNonEmpty(zetaUpiPackages)

        // Generate JSON strings for each recognized package
        addAppVersions(packageNames, appVersions, ctx)
        // UPI packages are listed first, then zetapay packages. A package that handles both URIs
        // appears twice.
        addAppVersions(zetaPackageNames, appVersions, ctx)

        // Return a string representation of the app version entries
        return appVersions.toString()
    }

    private fun splitNonEmpty(str: String?): Array<String> {
        // Kotlin's split keeps empty parts, so "" gives [""]. Trimming after the last non-empty
        // part turns that case into an empty array.
        val parts = str?.split(", ") ?: return arrayOf()
        val lastIndex = parts.indexOfLast { it.isNotEmpty() }
        return if (lastIndex >= 0) parts.take(lastIndex + 1).toTypedArray() else arrayOf()
    }

    /** Whether [json] parses as a JSON object. */
    @JvmStatic
    fun isJSONValid(json: String?): Boolean =
        json != null && try {
            JSONObject(json)
            true
        } catch (e: org.json.JSONException) {
            false
        }

    fun isAmazonPay(id: String?): Boolean {
        return id == "amazon_pay" || id == "amazon_pay_later"
    }

    fun toZCard(zomatoCard: ZomatoCard): ZCard? {
        var zCard: ZCard?
        try {
            // The card is converted through JSON, so only fields whose names match between
            // ZomatoCard and ZCard carry over. A JsonParseException gives null.
            val cardString = BaseGsonParser.getGson(AdapterFactoryTypes.APP, "payments")
                .toJson(zomatoCard, ZomatoCard::class.java)
            zCard = BaseGsonParser.getGson(AdapterFactoryTypes.APP, "payments").fromJson(cardString, ZCard::class.java)
        } catch (ex: JsonParseException) {
            ex.printStackTrace()
            zCard = null
        }

        return zCard
    }

    enum class PaymentStatusValue(val value: String) {
        SUCCESS("success"),
        FAILED("failed"),
        PENDING("pending")
    }
}

/**
 * Drops the first five characters, Base64-decodes the rest as UTF-8 and splits on the first colon
 * only. Example: a decoded "a:b:c" gives ["a", "b:c"].
 */
fun String.parseArguments() : Array<String> {
    // Skip the five-character prefix before the encoded part
    val newUrl = substring(5)
    val trimmedUrl = newUrl.trim()
    val decodedUrl = Base64.decode(trimmedUrl.toByteArray(), Base64.DEFAULT).toString(charset = Charsets.UTF_8)
    val data = decodedUrl.split(Regex(":"), 2).toTypedArray()
    return data
}

/**
 * Skips null, empty and whitespace-only values so no blank extra is put.
 */
fun Intent.putExtraIfNotBlank(key: String, value: String?) {
    value?.let { if(it.isNotBlank())  putExtra(key, it) }
}
