/*
 * Collects static helpers for the network layer: rewriting URLs and query strings, reading a
 * response body without consuming it, and describing the carrier, connection and device from
 * Android system services. It also builds default headers and parameters and checks certificate,
 * pinned and tracked hosts. Several helpers build on one another: getCarrierCode maps the name
 * from getNetworkOperatorName2 through CARRIER_NAMES, and the request params, version map and
 * common query params derive from getDefaultHeaders and deviceInfoQuery. The properties that read
 * AppContextHolder.appContext throw through !! when it has not been set.
 */
package com.zomato.commons.network.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.annotation.NonNull
import com.zomato.commons.common.SharedInstance
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.network.AppContextHolder
import com.zomato.commons.network.NetworkConfigHolder
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.HashMap
import java.util.Locale
import java.util.TreeMap
import javax.net.ssl.SSLException
import okhttp3.Response

object NetworkUtils {

    /**
     * Maps lowercase fragments of an operator name to a carrier code. A later put with an existing
     * key replaces the earlier value. Because this is a HashMap, iteration order is unspecified,
     * so when a name contains several keys, the code getCarrierCode returns does not follow
     * insertion order.
     */
    @JvmField
    val CARRIER_NAMES: HashMap<String, String> = HashMap()

    init {
        CARRIER_NAMES.put("", "")
        CARRIER_NAMES.put("airtel", "AIRTEL")
        CARRIER_NAMES.put("", "VODA_IDEA")
        CARRIER_NAMES.put("voda", "VODA_IDEA")
        CARRIER_NAMES.put("idea", "VODA_IDEA")
        CARRIER_NAMES.put("", "VODA_IDEA")
        CARRIER_NAMES.put("", "VODA_IDEA")
        CARRIER_NAMES.put("", "")
        CARRIER_NAMES.put("cellone", "")
        CARRIER_NAMES.put("docomo", "TATA_DOCOMO")
        CARRIER_NAMES.put("dolphin", "DOLPHIN")
        CARRIER_NAMES.put("wifi", "WIFI")
    }

    /**
     * Given a url, this method appends the list of query params to the url and returns the new url.
     * */
    @JvmStatic
    fun appendQueryParams(url: String, paramsList: List<Pair<String, String>>): String {

        if (TextUtils.isEmpty(url) || ListUtils.isNullOrEmpty(paramsList)) {
            return url
        }

        // The whole URL is decoded before splitting on '?', '&' and '='. An escaped '&' or '='
        // inside an existing value therefore splits that value, and percent-escapes in the path
        // are undone in the result.
        var decodedUrl = URLDecoder.decode(url, StandardCharsets.UTF_8.toString())
        var endUrl: String?
        val params: MutableMap<String, String>
        val qIndex = decodedUrl.indexOf('?')
        // Only a '?' followed by at least one character counts as the start of existing query
        // params.
        if (qIndex != -1 && qIndex + 1 != decodedUrl.length) {
            // Url has query params
            // Fetch params and extract keys and values
            val queryParams = decodedUrl.substring(qIndex + 1)
            // Existing params go into a TreeMap, so the rebuilt query is sorted by key. When there
            // are none, a HashMap is used and the order is unspecified.
            params = TreeMap<String, String>()
            val splitParams = queryParams.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (splitParam in splitParams) {
                // Trailing empty parts are dropped, so "k=" and "k" both give key k with an empty
                // value, and "a=b=c" has three parts and keeps only key a with an empty value.
                val kv = splitParam.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (kv.size == 2) {
                    params.put(UrlUtil.normalize(kv[0]), UrlUtil.normalize(kv[1]))
                } else if (!TextUtils.isEmpty(kv[0])) {
                    params.put(UrlUtil.normalize(kv[0]), "")
                }
            }
            endUrl = decodedUrl.substring(0, qIndex)
        } else {
            // Url has no query params
            endUrl = decodedUrl
            params = HashMap()
        }

        for (pair in paramsList) {
            if (pair == null) {
                continue
            }
            // Added params replace existing params with the same key. Their keys and values are
            // not passed through UrlUtil.normalize, unlike the parsed ones.
            params.put(pair.first, pair.second)
        }

        val queryParamsCount = params.entries.size

        val queryBuilder = StringBuilder()

        var paramContainerIndex = 0
        for (param in params.entries) {
            val encodedQuery = URLEncoder.encode(param.key + "=" + param.value, StandardCharsets.UTF_8.name())
            queryBuilder.append(encodedQuery)
            // The counter puts '&' between entries only, never after the last one.
            paramContainerIndex++
            if (paramContainerIndex != queryParamsCount) {
                queryBuilder.append("&")
            }
        }
        decodedUrl = StringBuilder(endUrl).append("?").append(queryBuilder.toString()).toString()

        return decodedUrl
    }

    /**
     * Reads the response body as text while leaving it unread for whoever consumes the response
     * later. Any exception, including a null body hitting !!, is reported through the communicator
     * when one is set, and "" is returned.
     */
    @JvmStatic
    fun readBodyAsString(response: Response) : String {
        try {
            val source =  response.body!!.source()
            if (!source.isOpen) {
                return ""

            }

            // Requesting Long.MAX_VALUE bytes makes the source load the whole body into its
            // buffer, or as much as exists before the stream ends.
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer
            // Reading from a clone drains only the copy, so the source's buffer still holds the
            // full body. The platform default charset is used whatever the response's content type
            // says.
            return buffer.clone().readString(Charset.defaultCharset())
        } catch (e: Exception) {
            NetworkConfigHolder.communicator?.logException(e)
            return ""
        }
    }

    @JvmStatic
    fun resolveLanguage(language: String, country: String): String {
        return if (language.equals("", ignoreCase = true) && country.equals("", ignoreCase = true)) {
            ""
        } else if (language.equals("", ignoreCase = true) && country.equals("", ignoreCase = true)) {
            ""
        } else if (language.equals("", ignoreCase = true)) {
            ""
        } else if (language.equals("", ignoreCase = true) && country.equals("", ignoreCase = true)) {
            ""
        } else if (language.equals("", ignoreCase = true)
                || language.equals("", ignoreCase = true)
                || language.equals("", ignoreCase = true)
                || language.equals("", ignoreCase = true)) {
            ""
        } else {
            language
        }
    }

    /**
     * Operator name for the application context; see getNetworkOperatorName2.
     */
    @JvmStatic
    val currentNetworkName: String
        get() {
            val context = AppContextHolder.appContext!!
            return getNetworkOperatorName2(context)
        }

    /**
     * Prefers the operator name from a TelephonyManager bound to the default data subscription. An
     * invalid subscription id, a null or empty name, or any Throwable along the way all fall back
     * to getOperatorNameSafe on the default manager.
     */
    @JvmStatic
    fun getNetworkOperatorName2(context: Context): String {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        try {
            val id = SubscriptionManager.getDefaultDataSubscriptionId()
            if (id != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                return manager.createForSubscriptionId(id).networkOperatorName
                    ?.takeIf { it.isNotEmpty() }
                    ?: getOperatorNameSafe(context)
            }
            return getOperatorNameSafe(context)
        } catch (e: Throwable) {
            // Fall back to the operator name of the default telephony manager
            return getOperatorNameSafe(context)
        }
    }

    /**
     * Carrier code for the application context; see getCarrierCode.
     */
    @JvmStatic
    val networkCarrierCode: String
        get() {
            val context = AppContextHolder.appContext!!
            return getCarrierCode(context)
        }

    /** The name of the carrier that carries mobile data (see [getNetworkOperatorName2]). */
    @JvmStatic
    fun getCarrierName(context: Context): String = getNetworkOperatorName2(context)

    /**
     * The device's IPv4 address on its active interfaces (the first one that is up and not a
     * loopback), or null when there is none. [context] is not needed to read the interfaces.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getIpAddress(context: Context): String? = try {
        // getNetworkInterfaces may return null, which orEmpty turns into an empty list. IPv6
        // addresses are skipped, and "first" follows the order in which the platform lists
        // interfaces and addresses.
        java.net.NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is java.net.Inet4Address && !it.isLoopbackAddress }
            ?.hostAddress
    } catch (e: java.net.SocketException) {
        null
    }

    /**
     * The operator name is lowercased with Locale.ENGLISH, so the match does not shift with the
     * device locale. The first CARRIER_NAMES entry whose key appears in the name wins. No match,
     * or any Throwable, gives "UNKNOWN".
     */
    @JvmStatic
    fun getCarrierCode(context: Context): String {
        return try {
            val carrier = getNetworkOperatorName2(context)
                .lowercase(Locale.ENGLISH)
            for ((key, value) in CARRIER_NAMES) {
                if (carrier.contains(key)) {
                    return value
                }
            }
            "UNKNOWN"
        } catch (t: Throwable) {
            t.message
            "UNKNOWN"
        }
    }

    /**
     * Uses the active NetworkInfo: WIFI gives "wifi", MOBILE gives "mobile_" plus
     * getNetworkTypeName, other types give "Unknown", and no active network gives "Not connected".
     * Because type names end in a space, an LTE connection yields "mobile_LTE ", and on Android R
     * or later "mobile_UNKNOWN ".
     */
    @JvmStatic
    fun getConnectionType(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        return if (activeNetwork != null) {
            if (activeNetwork.type == ConnectivityManager.TYPE_WIFI) "wifi"
            else if (activeNetwork.type == ConnectivityManager.TYPE_MOBILE) "mobile_${getNetworkTypeName(context)}"
            else "Unknown"
        } else {
            "Not connected"
        }
    }

    /**
     * Every name keeps a trailing space, and unmatched types get "UNKNOWN ".
     */
    @JvmStatic
    fun getNetworkTypeName(context: Context): String {
        var name = "UNKNOWN "

        val e = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // From Android R onward, the default is returned without reading the network type at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return name
        }
        val networkType = e.networkType
        when (networkType) {
            TelephonyManager.NETWORK_TYPE_GPRS -> name = ""
            TelephonyManager.NETWORK_TYPE_EDGE -> name = "EDGE "
            TelephonyManager.NETWORK_TYPE_UMTS -> name = "UMTS "
            TelephonyManager.NETWORK_TYPE_HSDPA -> name = ""
            TelephonyManager.NETWORK_TYPE_HSPA -> name = "HSPA "
            TelephonyManager.NETWORK_TYPE_HSUPA -> name = "HSUPA "
            TelephonyManager.NETWORK_TYPE_LTE -> name = "LTE "
            TelephonyManager.NETWORK_TYPE_HSPAP -> name = "HSPAP "
            TelephonyManager.NETWORK_TYPE_IDEN -> name = "IDEN "
            TelephonyManager.NETWORK_TYPE_1xRTT -> name = ""
            TelephonyManager.NETWORK_TYPE_EHRPD -> name = ""
            TelephonyManager.NETWORK_TYPE_CDMA -> name = ""
            TelephonyManager.NETWORK_TYPE_EVDO_0 -> name = ""
            TelephonyManager.NETWORK_TYPE_EVDO_A -> name = ""
            TelephonyManager.NETWORK_TYPE_EVDO_B -> name = ""
            else -> name = "UNKNOWN "
        }
        return name
    }

    /**
     * This method takes query string as input. Should be passed without `?` at the start,
     * for example [name=abc&age=20] etc.
     *
     *
     * The result of this method is a key-value hashmap of the decoded query params.
     *
     * @param queryParams The query params in string format
     * @return [java.util.HashMap] containing the key-value of the query params
     */
    @JvmStatic
    @NonNull
    fun parseQueryParams(queryParams: String): HashMap<String?, String?> {
        // A new map is built on every call; empty input returns it empty.
        val filter: HashMap<String?, String?> = HashMap<String?, String?>()
        if (TextUtils.isEmpty(queryParams)) {
            return filter
        }
        val keyValues = queryParams.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (keyValue in keyValues) {
            // Splits at the first '=', so "a=b=c" gives key a with value "b=c". A part with no '='
            // is skipped, and a later duplicate key replaces the earlier one. URLDecoder also
            // turns '+' into a space.
            val index = keyValue.indexOf('=')
            if (index == -1) {
                continue
            }
            try {
                filter.put(
                    URLDecoder.decode(keyValue.substring(0, index), StandardCharsets.UTF_8.name()),
                    URLDecoder.decode(keyValue.substring(index + 1), StandardCharsets.UTF_8.name())
                )
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
        return filter
    }

    /**
     * The string starts with '&', so it is meant to follow an existing query rather than stand
     * alone. The Android version is appended without encoding. If encoding fails, only source and
     * version are returned.
     */
    @JvmStatic
    val deviceInfoQuery: String
        get() {
            try {
                val androidVersion = Build.VERSION.RELEASE
                val deviceManufacturer: String = Build.MANUFACTURER
                val deviceBrand = Build.BRAND
                val deviceModel = Build.MODEL
                val urlBuilder = StringBuilder()
                urlBuilder.append("&source=android_market")
                    .append("&version=").append(androidVersion)
                    .append("&device_manufacturer=").append(URLEncoder.encode(
                            deviceManufacturer, StandardCharsets.UTF_8.name()))
                    .append("&device_brand=").append(URLEncoder.encode(
                        deviceBrand, StandardCharsets.UTF_8.name()))
                    .append("&device_model=").append(URLEncoder.encode(
                        deviceModel, StandardCharsets.UTF_8.name()))
                return urlBuilder.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                val urlBuilder = StringBuilder()
                urlBuilder.append("&source=android_market")
                    .append("&version=").append(Build.VERSION.RELEASE)
                return urlBuilder.toString()
            }
        }

    /**
     * Returns "" when the name is empty or when any Throwable is thrown while getting the service
     * or reading the name.
     */
    @JvmStatic
    fun getOperatorNameSafe(context: Context): String {
        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val operatorName = telephonyManager.networkOperatorName
            return if (operatorName.isEmpty()) "" else operatorName
        } catch (t: Throwable) {
            // Catching throwable
        }
        return ""
    }

    /**
     * The device part of the user agent, as query parameters (OS version, manufacturer, brand and
     * model, URL-encoded because they may hold spaces); callers append their app version to it.
     */
    @JvmStatic
    fun getUserAgent(): String {
        // Uses source=marketType, while deviceInfoQuery uses android_market; the two strings
        // otherwise carry the same fields.
        val charset = StandardCharsets.UTF_8.name()
        return "&source=marketType&version=${Build.VERSION.RELEASE}" +
            "&device_manufacturer=${URLEncoder.encode(Build.MANUFACTURER, charset)}" +
            "&device_brand=${URLEncoder.encode(Build.BRAND, charset)}" +
            "&device_model=${URLEncoder.encode(Build.MODEL, charset)}"
    }

    /**
     * Both language values read Locale.getDefault().language, so android_language always equals
     * the raw app language, and only the lang header goes through resolveLanguage. The city id is
     * read from preferences with -1 as the fallback passed to getInt and is then turned into text.
     */
    @JvmStatic
    @NonNull
    fun getDefaultHeaders(): HashMap<String?, String?> {
        val headers = HashMap<String?, String?>(4)
        val appLanguage = Locale.getDefault().language
        val osLanguage = Locale.getDefault().language
        val countryCode = Locale.getDefault().country
        val cityId = BasePreferencesManager.getInt("city_id", -1).toString() + ""
        headers.put("lang", NetworkUtils.resolveLanguage(appLanguage, countryCode))
        headers.put("android_language", osLanguage)
        headers.put("android_country", countryCode)
        headers.put("city_id", cityId)
        return headers
    }

    /**
     * The parameters every request carries by default (language, OS language, country and city, as
     * [getDefaultHeaders] gives them), keyed by name; entries without a value are left out.
     */
    @JvmStatic
    fun getDefaultRequestParams(): HashMap<String, String> {
        // The filter skips only null keys or values; an empty string is kept.
        val params = HashMap<String, String>()
        for ((key, value) in getDefaultHeaders()) {
            if (key != null && value != null) params[key] = value
        }
        return params
    }

    /**
     * The version query parameters every request carries (source, OS version, device maker, brand
     * and model, as [deviceInfoQuery] gives them), keyed by name and decoded.
     */
    @JvmStatic
    fun getVersionMap(): HashMap<String, String> {
        val versions = HashMap<String, String>()
        // Because deviceInfoQuery starts with '&', splitting "&source=android_market&version=11"
        // gives "", "source=android_market" and "version=11"; the empty first part has no '=' and
        // is skipped. Decoding turns the '+' that encoding put in a maker or model name back into
        // a space.
        for ((key, value) in parseQueryParams(deviceInfoQuery)) {
            if (key != null && value != null) versions[key] = value
        }
        return versions
    }

    /** The device's common query parameters ("&source=...&version=..."); same as [deviceInfoQuery]. */
    @JvmStatic
    fun getCommonQueryParams(): String = deviceInfoQuery

    @JvmStatic
    fun matchesPlaceholder(url: String): Boolean = url.contains("")

    /**
     * Exact string equality: a null URL, a different letter case or a missing trailing slash does
     * not match.
     */
    @JvmStatic
    fun isCertUrl(certUrl: String?): Boolean {
        return (certUrl == "https://cert1.foodapp.example/" || certUrl == "https://cert2.foodapp.example/"
                    || certUrl == "https://cert3.foodapp.example/")
    }

    /** Whether the device has a connected network (as isNetworkConnected); never without a context. */
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = context != null && isNetworkConnected(context)

    /** The parameters of a query string as a map; the same parsing as parseQueryParams. */
    @JvmStatic
    fun getQueryMap(queryParams: String): HashMap<String?, String?> = parseQueryParams(queryParams)

    /**
     * URLs that the pinning retry leaves alone: the certificate servers' own, which are asked
     * for the pins and so can't be retried against them.
     */
    @JvmStatic
    fun isExcludedUrl(url: String?): Boolean = isCertUrl(url)

    /**
     * A host that no initialized network tag lists among its hosts; its calls are not measured.
     */
    @JvmStatic
    fun isUntrackedHost(host: String): Boolean =
        NetworkConfigHolder.getTags().none { tag -> NetworkConfigHolder.getConfig(tag).hosts.contains(host) }

    @JvmStatic
    fun requireCommonsInit() {
        // Always throws, whether or not the shared instance exists
        SharedInstance.getInstance()!!
        throw NullPointerException()
    }

    /**
     * Reads activeNetworkInfo twice and reports true only when it exists and says it is connected.
     */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return (cm.activeNetworkInfo != null && cm.activeNetworkInfo.isConnected)
    }

    /**
     * Any SSLException counts, whatever its cause. Other exceptions count only when their message
     * contains the pinned-key marker text.
     */
    @JvmStatic
    fun isSslPinningError(e: Exception): Boolean{
        return e is SSLException || e.message?.contains("ERR_SSL_PINNED_KEY_NOT_IN_CERT_CHAIN") == true
    }

    /**
     * An http or https URL whose host matches one of the fixed hosts case-insensitively is pinned;
     * the scheme match itself is case-sensitive. Every other URL, including other schemes, is
     * decided by the tag's config: false when footer is disabled, otherwise by a lookup in its
     * hosts list. An empty URL returns false before any config is read.
     */
    @JvmStatic
    fun isPinnedHost(tag: String,url: String?): Boolean {
        if (TextUtils.isEmpty(url) || Uri.parse(url) == null) {
            return false
        }

        val uri = Uri.parse(url)
        if ("http".equals(uri.scheme) || "https".equals(uri.scheme)) {
            if ("".equals(uri.host, ignoreCase = true) || "foodapp.example".equals(uri.host, ignoreCase = true)) {
                return true
            }
        }

        return if (NetworkConfigHolder.getConfig(tag).isFooterEnabled) {
            NetworkConfigHolder.getConfig(tag).hosts.contains("")
        } else {
                    false
                }
    }
}
