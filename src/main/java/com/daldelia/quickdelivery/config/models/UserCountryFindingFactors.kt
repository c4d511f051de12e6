/*
 * Collects the signals for inferring a user's country and flattens them into a string map.
 */
package com.daldelia.quickdelivery.config.models

import java.io.Serializable

data class UserCountryFindingFactors(
    val ipAddressV4: String?,
    val ipAddressV6: String?,
    val simIso: String?,
    val networkIso: String?,
    val localeRegion: String?,
    val timeZone: String,
    val languageTags: String,
    val isVpnConnected: Boolean
) : Serializable {

    companion object

    /**
     * Null IP, SIM, network and locale values are left out rather than put as empty strings; time
     * zone, language tags and the VPN flag as "true" or "false" are always put, giving three to
     * eight entries.
     */
    fun toMap():Map<String, String>{
        return buildMap {
            ipAddressV4?.let { put("ip_address_v4", ipAddressV4) }
            ipAddressV6?.let { put("ip_address_v6", ipAddressV6) }
            simIso?.let { put("sim_iso", simIso) }
            networkIso?.let { put("network_iso", networkIso) }
            localeRegion?.let { put("locale_region", localeRegion) }
            put("language_tags", languageTags)
            put("time_zone", timeZone)
            put("is_vpn_connected", isVpnConnected.toString())
        }
    }
}
