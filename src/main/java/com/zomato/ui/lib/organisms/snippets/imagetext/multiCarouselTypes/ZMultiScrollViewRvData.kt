/*
 * Carousel row: its items, an auto scroll flag where null acts as off, and items per page, default
 * -1.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZMultiScrollViewRvData(
    val data: List<ZMultiScrollViewRvDataItem>? = null,
    var shouldAutoScroll: Boolean? = true,
    var sectionCount: Int = -1
) : UniversalRvData
