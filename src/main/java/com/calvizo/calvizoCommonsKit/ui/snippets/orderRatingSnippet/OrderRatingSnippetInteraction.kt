/*
 * Callback that receives the snippet's data after a user picks a rating.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.orderRatingSnippet

interface OrderRatingSnippetInteraction {
    fun onOrderRatingsClicked(orderRatingSnippetData : OrderRatingSnippetData?)
}
