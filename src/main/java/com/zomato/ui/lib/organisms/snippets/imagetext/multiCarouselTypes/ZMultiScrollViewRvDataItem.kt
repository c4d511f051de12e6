/*
 * One carousel entry: a type string choosing its view, plus an untyped payload.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

data class ZMultiScrollViewRvDataItem(
    val type: String? = null,
    val itemData: Any? = null
)
