/*
 * Gson model saying whether to show an in-app review, with an optional delay; equality and hashing
 * are written by hand over both fields.
 */
package com.daldelia.quickdelivery.ui.screens.trackOrder.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShowInAppReviewResponse(
    @SerializedName("show_in_app_review")
    @Expose
    val showInAppReview: Boolean,

    @SerializedName("delay")
    @Expose
    val delay: Long?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowInAppReviewResponse) return false

        if (showInAppReview != other.showInAppReview) return false
        if (delay != other.delay) return false

        return true
    }

    override fun hashCode(): Int {
        var result = showInAppReview.hashCode()
        // Folds the flag and the delay together; a null delay adds 0, so true with no delay hashes
        // to 31 * 1231 = 38161.
        result = 31 * result + (delay?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShowInAppReviewResponse(showInAppReviewResponse=$showInAppReview, delay=$delay)"
    }
}
