/*
 * Callback that receives the tapped snippet's data, which may be null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet

interface ImageTextTagSnippetClickListener {
    fun onImageTextTagSnippetClicked(data: ImageTextTagSnippetData?)
}
