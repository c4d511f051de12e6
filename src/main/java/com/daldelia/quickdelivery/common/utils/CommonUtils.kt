/*
 * Collects small helpers for the module: summing map values for a list of keys, gathering device
 * network and locale signals for working out the user's country, matching a URL's host against
 * domain lists read from remote config, and simple string checks. The helpers share no state and
 * read their inputs, the platform and library singletons when they are called.
 */
package com.daldelia.quickdelivery.common.utils

import android.net.Uri
import android.os.LocaleList
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.toDoubleOrZero
import com.calvizo.consumerappsdk.utils.RemoteConfigUtils
import com.calvizo.devicedetails.DeviceDetails
import com.daldelia.quickdelivery.config.models.UserCountryFindingFactors
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import org.json.JSONArray
import org.json.JSONException
import timber.log.Timber
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.NetworkInterface
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap

object CommonUtils {

    /**
     * Sums only the entries whose key appears in keys. The filter runs over the map, so a key
     * listed twice counts once: map {a: 10, b: 5, c: 2} with keys [b, c, b] gives 7.0. A null map
     * or null keys give 0.0.
     */
    fun <V : Number> sumValuesForKeys(map: ConcurrentHashMap<String, V>?, keys: List<String>?): Double {
        val filteredValues = map?.filter { keys?.contains(it.key) == true }?.values ?: emptyList()
        if (filteredValues.isEmpty()) return 0.0
        return filteredValues.sumOf { toDoubleOrZero(it) }
    }

    fun collectCountryFindingFactors() : UserCountryFindingFactors {
        // Takes the first non-loopback IPv4 address in the order the interfaces are enumerated.
        // Any exception is logged at debug level and turns the result into null.
        val ipAddress: String? = runCatching {
            NetworkInterface.getNetworkInterfaces()?.toList()
                ?.firstNotNullOfOrNull {
                    it?.inetAddresses?.asSequence()?.find { address ->
                        address is Inet4Address && !address.isLoopbackAddress
                    }
                }
        }.onFailure {
            Timber.d(it)
        }.getOrNull()?.hostAddress

        // Only IPv6 addresses scoped to wlan0 are considered, and only the text before '%' is kept,
        // so the result is the address without its scope part.
        val wlanIp =
            runCatching {
                NetworkInterface.getNetworkInterfaces()?.toList()
                    ?.firstNotNullOfOrNull {
                        it?.inetAddresses?.asSequence()?.find { address ->
                            address is Inet6Address
                                    && address.hostAddress?.contains("%wlan0") == true
                                    && !address.isLoopbackAddress
                        }
                    }
            }.onFailure {
                Timber.d(it)
            }.getOrNull()
                ?.hostAddress
                ?.substringBefore('%')

        // Unlike the address lookups above, these calls are not wrapped in runCatching, so their
        // exceptions are not caught here.
        val simCountryIso = DeviceDetails.getSimCountryIso(DeviceDetails)
        val networkCountryIso = DeviceDetails.getNetworkCountryIso(DeviceDetails)
        val deviceCountryIso = Locale.getDefault().country
        val zoneId = TimeZone.getDefault().id
        val preferredLocales = LocaleList.getAdjustedDefault().toLanguageTags()
        val vIsVpnConnected = DeviceDetails.isVpnConnected(DeviceDetails)


        // The arguments are passed by position, so their order must match the
        // UserCountryFindingFactors constructor.
        val userCountryFindingFactors = UserCountryFindingFactors(
            ipAddress, // ip address
            wlanIp, // wlan0 ip address
            simCountryIso, // sim country iso
            networkCountryIso, // network country iso
            deviceCountryIso, // device country iso
            zoneId, // time zone id
            preferredLocales, // preferred locales
            vIsVpnConnected // vpn connected
        )
        return userCountryFindingFactors
    }

    fun isInternalWebUrl(url: String): Boolean {

        val quickDeliverySDKCallback = QuickDeliveryLib.getQuickDeliverySDKCallback()
        val consumerRemoteConfig = RemoteConfigUtils.remoteConfig
        val whiteListed = listOf(
            consumerRemoteConfig.getString("web_internal_domains"),
            consumerRemoteConfig.getString("web_whitelisted_domains")
        )
        for (whiteListedDomains in whiteListed) {

            var uri: Uri? = Uri.parse(with(UrlUtils) { url.ensureScheme() })
            if (uri != null && !whiteListedDomains.isNullOrEmpty()) {
                // An empty or missing config string skips that list. A string that does not parse
                // as a JSON array is logged and skipped, and the loop goes on to the next list.
                try {
                    val jsonArray = JSONArray(whiteListedDomains)
                    val host = if (uri.host != null) "${"www."}${uri.host}" else null

                    for (j in 0 until jsonArray.length()) {
                        val temp = jsonArray.getString(j)
                        val tempUri = Uri.parse(with(UrlUtils) { temp.ensureScheme() })
                        val tempHost = if (tempUri.host != null) "${"www."}${tempUri.host}" else null
                        // A listed entry whose parsed host is null never matches, even when the
                        // URL's host is also null.
                        if (tempUri.host != null && tempHost.equals(host, ignoreCase = true)) return true
                    }
                } catch (ex: JSONException) {
                    Timber.d(ex.message)
                }
            }
        }
        return false
    }

    fun isValidLength(maxLength: Int, value: String?): Boolean {
        // The trim serves only as a null check, so length counts surrounding spaces. With
        // maxLength 5, " ab " (length 4) passes, while "abcdef", blank input and null fail.
        if (value?.trim() == null || value.isBlank() || value.length !in 1..maxLength)
            return false
        return true
    }

    fun isValidPhoneNumber(value: String?): Boolean {
        // Only blankness and a minimum of ten characters are checked, so any non-blank string of
        // ten or more characters, such as "0123456789", passes.
        if (value?.trim() == null || value.isBlank() || value.length < 10)
            return false
        return true
    }
}
