/*
 * Exposes the gallery holder to the page's JavaScript. Of its bridge methods, only pageLoaded and
 * fireAnalytics act, and the rest are empty overrides. Both of those check the owner's
 * webViewActive flag first and do nothing when it is false.
 */
package com.daldelia.quickdelivery.ui.screens.pdpGallery

import android.view.View
import android.webkit.JavascriptInterface
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.utils.extensions.resetLottieAnimation
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpImageAdapter.ImageViewHolder
import timber.log.Timber
import java.util.HashMap

class GalleryWebAppInterface(
    val owner: ImageViewHolder
) : WebAppInterface {
    @JavascriptInterface
    override fun getAddress(enabled: Boolean) {

    }

    @JavascriptInterface
    override fun goBack(enabled: Boolean) {

    }

    @JavascriptInterface
    override fun openDeeplink(deeplink: String?) {

    }

    @JavascriptInterface
    override fun pageDismissActions(actions: String?) {

    }

    @JavascriptInterface
    override fun pageLoaded(enabled: Boolean) {
        // The page signals readiness through this call, and GalleryErrorCallbacks never touches
        // the loading animation, so this is where it is hidden and reset.
        if(owner.webViewActive) {
            owner.binding.lottieAnimationView.setVisibility(View.GONE)
            owner.binding.lottieAnimationView.resetLottieAnimation()
        }
    }

    @JavascriptInterface
    override fun setPageUrl(url: String?) {

    }

    @JavascriptInterface
    override fun setRefresh(refreshEnabled: Boolean) {

    }

    @JavascriptInterface
    override fun updateLocation(location: String?) {

    }

    @JavascriptInterface
    override fun fireAnalytics(data: String?) {
        if(owner.webViewActive) {
            try {
                val eventData =
                    CommonsKitConfig.gson.fromJson(data, Map::class.java)
                val updatedMap = HashMap<String, Any?>()
                // event_name is written before the page's keys are copied, so a payload that
                // carries its own event_name replaces it; for {"event_name":"x","id":1} the logged
                // map holds event_name x and id 1.0, since Gson reads JSON numbers into a Map as
                // Double.
                updatedMap["event_name"] =
                    AnalyticsEvent.WebViewInteracted.event
                eventData.entries.forEach { map ->
                    (map.key as? String)?.let { key ->
                        updatedMap[key] = map.value
                    }
                }
                SafeAnalytics.logEvent(updatedMap)
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }
}
