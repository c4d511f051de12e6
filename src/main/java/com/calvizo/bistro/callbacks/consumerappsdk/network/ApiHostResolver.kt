package com.calvizo.bistro.callbacks.consumerappsdk.network

import android.content.Context
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.preferences.PreferencesManager

/**
 * Picks the base URL of the app's backend: the production host, or the preprod host in the dev
 * flavor when the stored flag asks for it.
 */
class ApiHostResolver(
    val context: Context
) {

    fun getApiBaseUrl(): String {
        // Where the backend can't be had (the host that runs the app on this machine), the system
        // property names the URL of a stand-in for it, and wins over the hosts below.
        System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() }?.let { return it }
        // The preprod host is only chosen in the dev flavor when the stored flag is set; any other
        // build ignores the preference.
        val isPreprodChecked = HostAppUtils.isDevFlavor() && PreferencesManager.getAppStorePreferences()
            .getBoolean("preprod_checked", false)
        return if (isPreprodChecked) {
            "https://preprod-api.example"
        } else {
            "https://api.example"
        }
    }

    companion object {
        /** The system property that points the app at another backend, e.g. "http://127.0.0.1:port/". */
        const val BASE_URL_PROPERTY = "bistro.api.base_url"
    }
}
