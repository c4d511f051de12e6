/*
 * Callbacks that a media preview host implements on top of FormFieldListener. They cover snippet,
 * overlay and title clicks, loader start and stop, load completion, init actions and removal, and
 * every callback takes nullable data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet

import com.calvizo.calvizoCommonsKit.init.interfaces.FormFieldListener

interface MediaPreviewSnippetListener : FormFieldListener {
    fun onMediaPreviewSnippetClicked(data: MediaPreviewSnippetData?)
    fun onMediaPreviewSnippetLoadingComplete(data: MediaPreviewSnippetData?)
    fun handleInitActions(data: MediaPreviewSnippetData?)
    fun onMediaPreviewOverlayClicked(data: MediaPreviewSnippetData?)
    fun onMediaPreviewClickableTitleClicked(data: MediaPreviewSnippetData?)
    fun onMediaLoaderStarted(data: MediaPreviewSnippetData?)
    fun onMediaLoaderStopped(data: MediaPreviewSnippetData?)
    fun performMediaPreviewRemoveActions(data: MediaPreviewSnippetData?, position: Int?)
}
