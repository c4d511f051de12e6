/*
 * Debug tag preferences that read switches from the debug SharedPreferences instance to redirect
 * requests and add extra values. getDeviceId returns a host URL chosen by checked flags and
 * otherwise falls back to the base class. getExtras builds a map holding only the overrides whose
 * switches are on or whose values are non-empty. Every value is read on each call, so a changed
 * setting applies to the next request.
 */
package com.daldelia.quickdelivery.network.preferences

import com.calvizo.preferences.sharedpreferences.SharedPreferencesWrapper
import com.daldelia.quickdelivery.network.preferences.base.DefaultNetworkTagPreferences

class DebugNetworkTagPreferences : DefaultNetworkTagPreferences() {

    /**
     * Created on first access only, so constructing this object does not read preferences.
     */
    private val sharedPreferencesLazy = lazy { SharedPreferencesWrapper.getDebugInstance() }
    val sharedPreferences: SharedPreferencesWrapper
        get() = sharedPreferencesLazy.value

    /**
     * Staging is checked before the dev host, so when both are enabled and filled in, the staging
     * URL wins; an empty value counts as unset.
     */
    override fun getDeviceId(): String {
        val stagingName =
            sharedPreferences.getString("staging_server_name", "")
        if (sharedPreferences.getBoolean(
                "staging_server_checked",
                false
            ) && stagingName.isNotEmpty()
        ) {
            return "http://kong-mft-$stagingName.stage.example/"
        }

        val devApiHost = sharedPreferences.getString("dev_api_host", "")
        if (sharedPreferences.getBoolean(
                "dev_api_host_checked",
                false
            ) && devApiHost.isNotEmpty()
        ) {
            return devApiHost
        }

        return super.getDeviceId()
    }

    override fun getExtras(): Map<String, String> {
        return buildMap {
            val devAppVersion =
                sharedPreferences.getString("dev_app_version", "")
            if (devAppVersion.isNotEmpty() && sharedPreferences.getBoolean(
                    "dev_app_version_checked",
                    false
                )
            ) {
                this["app_version"] = devAppVersion
            }

            val apiEnv = sharedPreferences.getString("api_env", "")
            // api_env is sent only when the canary or preprod switch is on, and the preprod switch
            // by itself also adds preprod-env-id, which defaults to 1.
            if (apiEnv.isNotEmpty() && (sharedPreferences.getBoolean("canary_checked", false) || sharedPreferences.getBoolean(
                    "preprod_checked", false))
            ) {
                this["api_env"] = apiEnv
            }

            if(sharedPreferences.getBoolean(
                    "preprod_checked", false)){
                this["preprod-env-id"] =  sharedPreferences.getInt("preprod-env-id", 1).toString()
            }

            if(sharedPreferences.getBoolean("should-validate-deeplink", false)){
                this["should-validate-deeplink"] =  "true"
            }

            val isResponseCompressionEnable = sharedPreferences.getString(
                "is-response-compression-enabled", "")

            // Unlike the other extras, this one has no checked switch: any non-empty stored string
            // is passed through unchanged.
            if(isResponseCompressionEnable.isNotEmpty()) {
                this["is-response-compression-enabled"] = isResponseCompressionEnable
            }
        }
    }
}
