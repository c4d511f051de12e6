/*
 * Contract the snippet view calls on tap, passing its bound data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType4

interface BImageTextSnippetType4ClickListener {
    fun onBImageTextSnippetType4Clicked(data: BImageTextSnippetType4Data?)
}
