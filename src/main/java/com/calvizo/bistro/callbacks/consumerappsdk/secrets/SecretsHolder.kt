package com.calvizo.bistro.callbacks.consumerappsdk.secrets

import android.content.Context
import android.content.pm.PackageManager

/**
 * Hands the SDK the app's service keys. The keys are not kept in the code: the build puts them
 * in the manifest's application meta-data, and each getter reads its entry from there.
 */
class SecretsHolder(val context: Context) {

    /** The AppsFlyer dev key, from the meta-data entry [APPSFLYER_KEY]; empty when the build gave none. */
    fun getAppsflyerKey(): String = readMetaData(APPSFLYER_KEY).orEmpty()

    private fun readMetaData(name: String): String? = try {
        context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData
            ?.getString(name)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    companion object {
        /** Manifest meta-data name under which the build supplies the AppsFlyer dev key. */
        const val APPSFLYER_KEY = "appsflyer_dev_key"
    }
}
