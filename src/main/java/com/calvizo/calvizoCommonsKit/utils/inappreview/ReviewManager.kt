/*
 * Requests a Google Play in-app review in two asynchronous steps. requestReview asks the Play
 * review manager for a ReviewInfo. Only when that task succeeds does it pass the same manager and
 * result to launchReviewFlow, which shows the review flow over the given activity.
 */
package com.calvizo.calvizoCommonsKit.utils.inappreview

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

class ReviewManager(internal val delegate: ReviewDelegate? = null) {

    interface ReviewDelegate

    private fun launchReviewFlow(
            activity: Activity,
            manager: com.google.android.play.core.review.ReviewManager,
            reviewInfo: ReviewInfo,
    ) {
        manager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener { task ->

        }
    }

    fun requestReview(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        // A failed request launches nothing and reports nothing, because the listener only acts on
        // success.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                launchReviewFlow(activity, manager, task.result)
            }
        }
    }
}
