/*
 * Callback handed to each created snippet view, receiving possibly null item data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageColorTextVariantSnippet

interface ImageColorTextVariantSnippetListener {
    fun onImageTextColorVariantSnippetClicked(data: ImageColorTextVariantSnippetData?)
}
