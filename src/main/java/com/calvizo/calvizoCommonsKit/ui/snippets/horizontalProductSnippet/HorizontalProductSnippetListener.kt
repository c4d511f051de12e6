/*
 * Callbacks a product snippet view uses to report taps on its card, notify-me text and bottom
 * button.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet

interface HorizontalProductSnippetListener {
    fun onHorizontalProductSnippetClicked(itemData: HorizontalProductSnippetData?)

    fun onNotifyMeTextClicked(itemData: HorizontalProductSnippetData?)

    fun onBottomButtonClicked(itemData: HorizontalProductSnippetData?)
}
