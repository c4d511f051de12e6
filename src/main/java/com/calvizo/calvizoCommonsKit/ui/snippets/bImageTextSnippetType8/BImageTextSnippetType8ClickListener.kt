/*
 * Callback that receives the tapped snippet's data, which may be null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType8

interface BImageTextSnippetType8ClickListener {
    fun onBImageTextSnippetType8Clicked(data: BImageTextSnippetType8Data?)
}
