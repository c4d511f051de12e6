/*
 * Callbacks the snippet sends to its host. The amount is the parsed whole number and is passed
 * only when parsing succeeds.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet

interface InputImageTextListener {
    fun onInputImageTextSnippetTitleClicked(data: BInputImageTextSnippetData?)
    fun onInputImageTextSnippetButtonClickHandled(data: BInputImageTextSnippetData?, amount: Int)
    fun onBottomButtonClickHandled(data: BInputImageTextSnippetData?)
    fun onPreferenceCheckBoxClick(data: BInputImageTextSnippetData?)
}
