/*
 * Shows or hides the submit button each time it receives the list's end-reached state.
 */
package com.daldelia.quickdelivery.ui.screens.cwOrderRating

import android.view.View

class OrderRatingVisibilityListener(private val fragment: OrderRatingFragmentV2) : (Boolean?) -> Unit {
    override fun invoke(hasReachedEnd: Boolean?) {
        // Only an explicit false hides the button; null or true shows it.
        val hideButton = hasReachedEnd == false
        fragment.binding.cwRecyclerView.post {
            fragment.binding.btnSubmit.visibility = if (hideButton) View.GONE else View.VISIBLE
        }
    }
}
