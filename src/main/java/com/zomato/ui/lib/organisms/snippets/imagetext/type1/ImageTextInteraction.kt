package com.zomato.ui.lib.organisms.snippets.imagetext.type1

/**
 * The interaction that a [ZImageTextSnippetType1] is given by its renderer. The snippet's taps go
 * through the shared snippet click dispatcher, which reports them here.
 */
interface ImageTextInteraction {
    fun onImageTextType1Click(data: ImageTextSnippetDataType1?)
}
