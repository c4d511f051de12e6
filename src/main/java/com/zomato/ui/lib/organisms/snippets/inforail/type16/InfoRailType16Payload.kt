package com.zomato.ui.lib.organisms.snippets.inforail.type16

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Partial update for an info rail of type 16: the additional snippets to show under the filters
 * (first; null hides the list) and whether they fade in (second).
 */
data class InfoRailType16Payload(
    val first: List<UniversalRvData>?,
    val second: Boolean?,
)
