/*
 * A callback that receives a snippet's data when the snippet is clicked.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet

interface ImageVideoSnippetInteraction {
    fun onImageVideoSnippetSnippetClick(data: ImageVideoPlayerSnippetData?)
}
