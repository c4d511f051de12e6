package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * Styling a card view hands to [ResCardBinder] in place of its defaults: the styled title,
 * subtitle and rating line, the card's corner radius (pixels) and the size of its image. A null
 * part keeps the binder's own default.
 */
data class ResCardDefaultConfigData(
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val ratingData: ZTextData? = null,
    val cornerSizeData: Float? = null,
    val imageSizeData: SimpleImageDimension? = null,
) {
    fun getDefaultTitleData(): ZTextData? = titleData

    fun getDefaultSubtitleData(): ZTextData? = subtitleData

    fun getDefaultSubtitle2Data(): ZTextData? = ratingData

    fun getCornerRadius(): Float? = cornerSizeData

    fun getSimpleImageDimension(): SimpleImageDimension? = imageSizeData
}
