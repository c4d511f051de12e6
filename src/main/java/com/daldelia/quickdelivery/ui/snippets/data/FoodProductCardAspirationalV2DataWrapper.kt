/*
 * Follows the same conversion path as the first aspirational wrapper, but for the V2 card, whose
 * JSON fields add centre media, a timer and a header tag. The passed item is converted by
 * MergedHelpers.toFoodProductCardAspirationalV2Data, handed to
 * ProductQuantityUpdater.updateProductQuantities and then returned.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.models.TimerData
import com.calvizo.calvizoCommonsKit.ui.snippets.foodAspirationalV2Snippet.FoodProductCardAspirationalV2Data
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.common.utils.ProductQuantityUpdater
import com.daldelia.quickdelivery.ui.snippets.data.product.BaseProductCardDataV2Wrapper
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.Media
import kotlin.reflect.MergedHelpers

/**
 * Every field here is nullable, so a JSON object that lacks one of these keys leaves that field
 * null.
 */
class FoodProductCardAspirationalV2DataWrapper(
    @Expose
    @SerializedName("highlight_bg_media")
    val highlightBgMedia: Media? = null,
    @SerializedName("top_media")
    @Expose
    val topMedia: Media? = null,
    @SerializedName("center_media")
    @Expose
    val centerMedia: Media? = null,
    @SerializedName("timer")
    @Expose
    val timerData: TimerData? = null,
    @SerializedName("header_tag")
    @Expose
    val headerTag: TagData? = null,
    @Expose
    @SerializedName("highlighted_text")
    val highlightedText: TextData? = null
) : BaseProductCardDataV2Wrapper() {
    /**
     * A null result means the argument was not a FoodProductCardAspirationalV2DataWrapper. The
     * receiver's own fields are not read here; only the argument's are.
     */
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData? =
        (data as? FoodProductCardAspirationalV2DataWrapper)?.let {
            MergedHelpers.toFoodProductCardAspirationalV2Data(it).apply {
                ProductQuantityUpdater.updateProductQuantities(this)
            }
        }
}
