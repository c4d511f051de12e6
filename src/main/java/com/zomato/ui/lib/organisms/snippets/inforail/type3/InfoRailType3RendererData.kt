/*
 * Pairs a list of InfoRailType3 cards with a Float count of visible cards.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type3

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class InfoRailType3RendererData(
    val visibleCards: Float?,
    val data: List<InfoRailType3>? = null
) : UniversalRvData
