/*
 * Callbacks that the V2 rating snippet reports to its host. Every method takes the snippet data,
 * which may be null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2

interface ImageTextRatingInteraction {

    fun onRatingChangedV2(
        actionData: ImageTextRatingSnippetDataV2?,
        isOrderRating: Boolean,
    )

    fun onRatingResetV2(key: String?, actionData: ImageTextRatingSnippetDataV2?)

    fun onOrderRatingClickedV2(actionData: ImageTextRatingSnippetDataV2?)

    fun handleInitActions(actionData: ImageTextRatingSnippetDataV2?)
}
