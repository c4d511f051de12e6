package com.zomato.ui.lib.organisms.snippets.imagetext.type17

/**
 * The interaction that a [ZImageTextSnippetType17] is given by its renderer. The snippet's taps go
 * through the shared snippet click dispatcher, which reports them here.
 */
interface ImageTextInteraction {
    fun onImageTextType17Click(data: ImageTextSnippetDataType17?)
}
