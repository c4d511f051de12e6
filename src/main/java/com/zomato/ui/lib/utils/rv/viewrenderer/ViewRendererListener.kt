package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31

/**
 * Hears the taps on an image-text type 31 item, with the item's data (null when the view has no
 * data bound).
 */
interface ViewRendererListener {
    fun onImageTextType31Click(type: ImageTextSnippetDataType31?)
}
