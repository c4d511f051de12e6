/*
 * Chooses where a Lottie view gets its animation: a non-empty asset name wins, then the bundled
 * raw resource when the url equals defaultAnimationUrl, then the url itself; with none of these
 * the view is left unchanged.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.snippet.commons.R

object LottieAnimationHelper {
    @JvmStatic
    fun applyAnimation(lottieView: ZLottieAnimationView, url: String?, assetName: String?) {
        if(!assetName.isNullOrEmpty()) lottieView.setAnimation(assetName)
        else if(defaultAnimationUrl == url) lottieView.setAnimation(R.raw.bookmark)
        else if(url != null) lottieView.setAnimationFromUrl(url)
    }

    @JvmField
    val defaultAnimationUrl = "https://cdn.example/data/file_assets/cc81da446f50d34dfae5ad8deb0dfd051636711883.json"
}
