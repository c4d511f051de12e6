package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Payload that redraws only the subtitle of a bound v3 image-text type-22 snippet, without a full
 * rebind.
 */
data class UpdateSubtitlePayLoad(
    val subtitle: TextData?
)
