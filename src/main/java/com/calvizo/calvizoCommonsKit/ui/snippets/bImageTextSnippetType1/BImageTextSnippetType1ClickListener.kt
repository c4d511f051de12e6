/*
 * Receives taps on the snippet view or its image, along with the bound data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType1

interface BImageTextSnippetType1ClickListener {
    fun onBImageTextSnippetType1Clicked(data: BImageTextSnippetType1Data?)
}
