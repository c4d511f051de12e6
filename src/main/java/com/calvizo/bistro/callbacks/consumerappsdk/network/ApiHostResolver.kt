package com.calvizo.bistro.callbacks.consumerappsdk.network

import android.content.Context
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.preferences.PreferencesManager

class ApiHostResolver(
    val context: Context
) {

    fun getApiBaseUrl(): String {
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

}
