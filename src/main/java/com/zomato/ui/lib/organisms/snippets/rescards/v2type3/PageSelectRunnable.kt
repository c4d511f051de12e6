package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.utils.ImageDimensionHelper

/**
 * Posted by [ZV2ResCardCarouselType3] when a page settles before the preload has finished: loads
 * the images of the pages on either side of [position], sized for the carousel's visible cards,
 * then marks the preload done.
 */
class PageSelectRunnable(
    private val position: Int,
    private val carousel: ZV2ResCardCarouselType3,
) : Runnable {

    override fun run() {
        val data = carousel.currentCarouselData
        listOf(position - 1, position + 1).forEach { neighbour ->
            // Pages wrap around the media list, so the neighbour of the first page is the last.
            val media: MediaSnippetType1Data? =
                getListItemOrNull(carousel.getWrappedMediaIndex(neighbour), data?.mediaCarousel)
            val imageData = media?.mediaContent?.mediaData as? ImageData ?: return@forEach
            ImageDimensionHelper.setDimensionsFromWidth(imageData, data?.visibleCards ?: 1f)
            ImageDimensionHelper.loadImage(imageData)
        }
        // Set after both neighbours are tried, whether or not an image was found.
        data?.isPreloadProcessCompleted = true
    }
}
