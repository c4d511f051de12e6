/*
 * Callback the view holder calls with its bound data when tapped.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType3

interface BImageTextSnippetType3ClickListener{
    fun onBImageTextSnippetType3Clicked(item: BImageTextSnippetType3Data?)
}
