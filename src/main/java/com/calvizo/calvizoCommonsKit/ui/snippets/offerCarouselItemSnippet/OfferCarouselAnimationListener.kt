/*
 * When the animation ends, this sets the holder's snippetData to the new item, so click callbacks
 * still receive the old data until then.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class OfferCarouselAnimationListener(
    private val holder: OfferCarouselItemSnippetVH,
    private val itemData: OfferCarouselItemSnippetData
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        holder.snippetData = itemData
    }
}
