package com.zomato.ui.lib.organisms.snippets.imagetext.type19

/**
 * Simple data item for Recycler Views. Represents a single item in the Carousel RecyclerView
 */
data class ZCarouselGalleryRvDataItem(
    val type: String? = null,
    val data: Any? = null)
