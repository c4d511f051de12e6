/*
 * Holds the display form of the type 2 ticker: a styled title, the ticker images with their target
 * sizes, the bottom button and an id. The secondary constructor builds it from the parsed
 * TickerSnippetType2Data and picks an image height by item count. It then saves that source's base
 * tracking data.
 */
package com.zomato.ui.lib.organisms.snippets.ticker.type2

import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZTitleProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R

data class ZTickerSnippetType2Data(

    override val zTitleData: ZTextData?,

    val tickerImages: List<ZImageData>?,

    val bottomButton: ButtonData?,

    override val id: String? = null

) : BaseSnippetData(), ZTitleProvider, IdentifiableData, UniversalRvData {

    companion object {}

    constructor(
        data: TickerSnippetType2Data?,
        singleTickerHeight: Int,
        multiTickerHeight: Int
    ) : this(
        zTitleData = ZTextData.create(
            type = 22,
            data = data?.titleData,
            colorResId = R.color.sushi_grey_400,
        ),
        bottomButton = data?.bottomButton,

        // Keeps only items that have an image url, sized for a single or a multi image ticker
        tickerImages = data?.tickerItems
            ?.let { items ->
                items.filter { it?.image?.url != null }
                    .map { item ->
                        val simpleImageDimension =
                            item?.image?.let {
                                // A missing aspect ratio counts as 1. With a ratio of 1.5 and a
                                // height of 40, the dimension is 60 by 40.
                                val ratio =
                                    it.aspectRatio ?: 1f
                                // The count comes from the unfiltered list, so null items and
                                // items without a url still count toward choosing the multi
                                // height.
                                val height =
                                    if (items.size == 1) singleTickerHeight else multiTickerHeight
                                SimpleImageDimension(
                                    (ratio * height).toInt(),
                                    height
                                )
                            }

                        ZImageData.fromImageData(
                            item?.image,
                            imageDimensionInterface = simpleImageDimension
                        )
                    }
            },
        id = data?.id
    ) {
        // This runs only when source data exists, after all fields are set.
        data?.let { extractAndSaveBaseTrackingData(it) }
    }
}
