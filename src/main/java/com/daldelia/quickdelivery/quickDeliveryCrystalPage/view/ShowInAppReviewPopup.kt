/*
 * Waits for the response's delay, or 2000 ms when that is null, and then requests an in-app review
 * on the fragment's activity.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.calvizo.calvizoCommonsKit.utils.inappreview.ReviewManager
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.ShowInAppReviewResponse
import kotlinx.coroutines.delay

suspend fun CrystalFragmentV3.showInAppReviewPopup(inAppReviewResponse : ShowInAppReviewResponse) {
    val delayMillis = inAppReviewResponse.delay ?: 2000L
    delay(delayMillis)
    val manager = ReviewManager(ShowInAppReviewDelegate())
    // After the wait, the request is skipped if the fragment has no activity or the activity is
    // finishing.
    activity?.let {
        if (!it.isFinishing) {
            manager.requestReview(it)
        }
    }
}
