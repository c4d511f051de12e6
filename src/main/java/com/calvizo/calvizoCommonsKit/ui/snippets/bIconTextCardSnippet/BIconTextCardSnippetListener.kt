/*
 * Callback that the card snippet calls with its bound data when tapped.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bIconTextCardSnippet

interface BIconTextCardSnippetListener {
    fun onBIconTextCardSnippetClicked(data: BIconTextCardSnippetData?)
}
