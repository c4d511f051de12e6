package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Card data with a second subtitle line, and optionally a third one and a tag over the top of the
 * image.
 */
interface ImageTextType30Listener {
    val subtitle2: TextData?

    val subtitle3: TextData?
        get() = null

    val imageTopTagText: TagData?
        get() = null
}
