/*
 * Display-ready type 24 snippet data with styled title, subtitle and image. The secondary
 * constructor converts the raw V2ImageTextSnippetDataType24. The title gets text type 34 in grey
 * 900, the subtitle gets type 13 in grey 600, and the image goes through ZImageData.fromImageData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type24

import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZImageDataProvider
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZTitleProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.R

data class ZV2ImageTextSnippetDataType24(
    override val zTitleData: ZTextData,
    val zSubtitle: ZTextData,
    override val zImageData: ZImageData
) :
    BaseSnippetData(), ZTitleProvider, ZImageDataProvider , UniversalRvData, RvItemHelper {
    /**
     * A null input still yields an object, because each builder receives null data.
     */
    constructor(type24: V2ImageTextSnippetDataType24?) : this(
        zTitleData = ZTextData.Companion.create(
            type = 34,
            data = type24?.titleData,
            color = R.color.sushi_grey_900
        ),
        zSubtitle = ZTextData.Companion.create(
            type = 13,
            data = type24?.subtitleData,
            color = R.color.sushi_grey_600
        ),
        zImageData = ZImageData.Companion.fromImageData(type24?.imageData)
    ) {
        // Tracking data is copied only when raw data is given.
        type24?.let { extractAndSaveBaseTrackingData(it) }
    }

}
