/*
 * Decides whether the international order flow applies from ranked signals: the stored user
 * details, then the cached login config, then the device's time zone and network and SIM country
 * codes. User details are held per instance and set by the login and logout flows, while the
 * companion's config and device checks read global state.
 */
package com.daldelia.quickdelivery.common.helpers

import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.devicedetails.DeviceDetails
import com.daldelia.quickdelivery.base.init.UserDetails
import com.daldelia.quickdelivery.config.ConfigCall
import com.daldelia.quickdelivery.config.models.LoginConfigCallRequestModel
import com.daldelia.quickdelivery.config.models.LoginConfigResponse
import java.util.TimeZone

class InternationalOrderFlowHelper {

    /**
     * Renames the JVM setter so the property's generated setter does not clash with the explicit
     * setUserDetails function of the same signature.
     */
    @set:JvmName("assignUserDetails")
    var userDetails: UserDetails? = null

    /** The setter form that the login flow calls once the user's details are known. */
    fun setUserDetails(details: UserDetails?) {
        userDetails = details
    }

    /**
     * The form the logout flow calls: the session's details replace the stored user details, so
     * null clears them and the login signal falls back to the config and the device.
     */
    fun setSessionDetails(details: UserDetails?) {
        userDetails = details
    }

    /**
     * Three-valued: null when the contact number is missing or blank, otherwise the user's
     * international flag with null read as false.
     */
    fun getInternationalLogin() = userDetails?.contactDetails?.contactNumber?.let {
        if(it.isNotBlank()) {
            userDetails?.isInternationalLogin ?: false
        } else {
            null
        }
    }

    companion object{
         fun getLoginConfigResponse() : LoginConfigResponse? {
            val state = ConfigCall.loginConfigLiveData.value
            return (state as? LoginConfigCallRequestModel.Success)?.response
        }

        fun isInternationalDevice(): Boolean {
            val timeZoneId = TimeZone.getDefault().id.uppercase()
            val mccCountryIso = DeviceDetails.getNetworkCountryIso(DeviceDetails)?.uppercase()
            val simCountryIso = DeviceDetails.getSimCountryIso(DeviceDetails)?.uppercase()
            // True if any one signal points abroad, e.g. a time zone in the list but a network
            // code of "us" still counts as international.
            return (!TimeZoneConstants.indianTimeZones.contains(timeZoneId)) || (mccCountryIso?.isNotBlank() == true && mccCountryIso != "IN") ||
                    (simCountryIso?.isNotBlank() == true && simCountryIso != "IN")
        }
    }

    fun isInternationalOrderFlow() : Boolean {
        // The first non-null signal wins: login, then config with a missing field read as false,
        // then the device.
        val isInternationalUser = getInternationalLogin()
            ?: getLoginConfigResponse()?.let { it.isInternationalUser ?: false }
            ?: isInternationalDevice()

        if(!isInternationalUser){
            return false
        }

        val internationalLogin = getInternationalLogin()
        val internationalPhoneNumberLoginEnabled  =  HostAppUtils.appFlavors?.contains("consumer-app-international-phone-login-enabled") == true

        // A false login signal already returned above, so here it is null or true; when null, the
        // flavor flag or the config decides, and a missing config or field defaults to true.
        return internationalLogin ?: (internationalPhoneNumberLoginEnabled ||
                (getLoginConfigResponse()?.isInternationalOrderEnabled ?: true))

    }
}
