package com.zomato.ui.lib.organisms.snippets.imagetext.v4type18

/**
 * Taps on a [ZV4ImageTextSnippetType18]: on the whole snippet and on its button, each with the
 * snippet's data (see [V4ImageTextType18ClickListener]).
 */
interface ImageTextInteraction {
    fun onV4ImageTextSnippetType18Clicked(data: V4ImageTextSnippetDataType18?)
    fun onV4ImageTextSnippetType18ButtonClicked(data: V4ImageTextSnippetDataType18?)
}
