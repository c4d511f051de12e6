/*
 * Preloads the active splash ad through SplashUtils for the given application.
 */
package com.calvizo.consumerappsdk

import com.calvizo.consumerappsdk.utils.SplashUtils

suspend fun preloadSplash(application: BaseConsumerApplication) {
    SplashUtils.preloadActiveSplashAd(application)
}
