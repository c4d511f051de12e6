package com.zomato.ui.init

import android.annotation.SuppressLint
import android.content.Context
import com.daldelia.quickdelivery.base.init.QuickDeliveryUiKitBridge
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.utils.video.toro.VideoConfigProvider

/**
 * The suppression covers holding appContext in a static object field.
 */
@SuppressLint("StaticFieldLeak")
object UiInitHolder {

    var provider: QuickDeliveryUiKitBridge? = null

    var appContext: Context? = null

    @JvmStatic
    fun getVideoConfig(): VideoConfigProvider {
        // Falls back to an empty config when provider or delegate is null, so callers never
        // receive null.
        return provider?.delegate?.getVideoPlayerConfig() ?: object : VideoConfigProvider {
            override fun getConfigMap(): HashMap<Any?, Any?> = hashMapOf()
        }
    }

    /**
     * Fails fast when the UI kit is used before the app has set [provider].
     */
    @JvmStatic
    fun ensureInitialized() {
        checkNotNull(provider) { "UiInitHolder used before the UI kit bridge was set" }
    }

    @JvmStatic
    fun logScreenMessage(message: String) {
        provider?.logWithTag("SCR", message)
    }

    @JvmStatic
    fun reportScreenError(e: Throwable) {
        provider?.reportError(e)
    }

    /**
     * The headers every request carries (language, country and city, as NetworkUtils gives them),
     * without the ones that have no value; video requests add them to their data specs.
     */
    @JvmStatic
    fun getHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        for ((key, value) in NetworkUtils.getDefaultHeaders()) {
            if (key != null && value != null) headers[key] = value
        }
        return headers
    }

    @JvmStatic
    fun getDimenPx(resId: Int): Int {
        // Throws if appContext has not been set before the first call.
        return appContext!!.resources.getDimensionPixelSize(resId)
    }
}
