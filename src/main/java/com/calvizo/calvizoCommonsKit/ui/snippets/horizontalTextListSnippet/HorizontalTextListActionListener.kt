/*
 * Callbacks for taps on the snippet's first, second and third text items, each given the bound
 * snippet data or null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.horizontalTextListSnippet

interface HorizontalTextListActionListener {
    fun onBTextListText1Clicked(data: HorizontalTextListSnippetData?)
    fun onBTextListText2Clicked(data: HorizontalTextListSnippetData?)
    fun onBTextListText3Clicked(data: HorizontalTextListSnippetData?)
}
