/*
 * Ties web page load events to the gallery holder's error overlay and web view visibility. Each
 * callback acts only while the holder's webViewActive flag is set, and otherwise leaves the
 * holder's views untouched. A load error shows a retry overlay and hides the web view. A later
 * page start clears the overlay and shows the web view again, so a retry that reaches
 * onPageLoadStarted undoes the error state.
 */
package com.daldelia.quickdelivery.ui.screens.pdpGallery

import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpImageAdapter.ImageViewHolder
import com.daldelia.quickdelivery.ui.screens.webView.WebViewEventListener
import com.zomato.commons.helpers.ResourceUtils

class GalleryErrorCallbacks(
    val owner: ImageViewHolder
) : WebViewEventListener {
    /**
     * Returns false for every URL, so this listener never claims a navigation for itself.
     */
    override fun shouldOverrideUrl(url: String?): Boolean {
        return false
    }

    override fun onPageLoadStarted() {
        if(owner.webViewActive) {
            owner.binding.errorOverlay.setData(LoadingErrorOverlayDataType.none(ScreenType.Others.curate()))
            owner.webView.visibility = View.VISIBLE
        }
    }

    override fun onPageLoadFinished() {
        if(owner.webViewActive) {
            owner.binding.errorOverlay.setData(LoadingErrorOverlayDataType.none(ScreenType.Others.curate()))
        }
    }

    override fun onLoadError(request: WebResourceRequest?, error: WebResourceError?) {
        if(owner.webViewActive) {
            owner.binding.errorOverlay.setData(
                LoadingErrorOverlayDataType.errorWithDefaults(
                    screenType = ScreenType.Others.curate(),
                    // The error button loads the failed request again in this holder's web view.
                    onButtonClick = View.OnClickListener {
                        request?.url?.let { url -> owner.webView.loadUrl(url.toString()) }
                    },
                    errorTitle = ResourceUtils.getString(R.string.something_went_wrong_please_try_again)
                )
            )
            // INVISIBLE rather than GONE keeps the web view's layout space while the overlay is
            // drawn in front of it.
            owner.webView.visibility = View.INVISIBLE
        }
    }

}
