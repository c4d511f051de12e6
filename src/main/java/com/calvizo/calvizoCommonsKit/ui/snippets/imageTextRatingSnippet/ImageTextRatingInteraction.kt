/*
 * Callbacks the rating snippet uses to tell its host about rating changes and resets.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippet

interface ImageTextRatingInteraction {
    fun onRatingChanged(data: ImageTextRatingSnippetData?, wasUnrated: Boolean)
    fun onRatingReset(id: String?, data: ImageTextRatingSnippetData?)
    fun onOrderRatingClicked(data: ImageTextRatingSnippetData?)
}
