package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.TagData

/**
 * Card data with rows of tags above and below its texts.
 */
interface ResCardSecondaryActionsData {
    val topTags: List<TagData>?
        get() = null

    val bottomTags: List<TagData>?
        get() = null
}
