package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.TagData

/**
 * Card data with tags laid over the corners of its image.
 */
interface ResCardImageProvider {
    val imageTopLeftTag: TagData?
        get() = null

    val imageBottomRightTag: TagData?
        get() = null
}
