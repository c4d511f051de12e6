/*
 * Callbacks for taps on the whole snippet, its second subtitle and its right icon; each receives
 * the bound data, which may be null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType6

interface BImageTextSnippetType6Listener {
    fun onBImageTextSnippetType6Clicked(data: BImageTextSnippetType6Data?)

    fun onBImageTextSnippetType6Subtitle2Clicked(data: BImageTextSnippetType6Data?)

    fun onBImageTextSnippetType6RightIconClicked(data: BImageTextSnippetType6Data?)
}
