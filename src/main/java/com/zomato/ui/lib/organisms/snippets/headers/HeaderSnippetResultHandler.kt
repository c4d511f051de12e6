/*
 * Adapts Lottie load callbacks for a ZHeaderSnippetType12 header. Each instance serves one
 * callbackType. A success puts the composition into the banner or top-banner animation, and a
 * failure is logged and hides that image and animation pair.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.zomato.ui.lib.init.UiLibBridge

// Types 0 and 2 receive a loaded composition, types 1 and 3 receive a load failure.
class HeaderSnippetResultHandler(val header: ZHeaderSnippetType12, val callbackType: Int): LottieListener<Any?> {
    /**
     * Any callbackType other than 0, 1 or 2 reaches the final branch, so it is treated as a
     * top-banner failure. Each cast throws if the result is not the type its branch expects.
     */
    override fun onResult(result: Any?) {
        if (callbackType == 0) {
            header.bannerLottie?.setComposition(result as LottieComposition)
        } else if (callbackType == 1) {
            val error = result as Throwable
            UiLibBridge.logger?.logException(error)
            header.bannerImage?.visibility = View.GONE
            header.bannerLottie?.visibility = View.GONE
        } else if (callbackType == 2) {
            header.topBannerLottie?.setComposition(result as LottieComposition)
        } else {
            val error = result as Throwable
            UiLibBridge.logger?.logException(error)
            header.topBannerImage?.visibility = View.GONE
            header.topBannerLottie?.visibility = View.GONE
        }
    }
}
