/*
 * Turns a deserialized aspirational food product card wrapper into its display data. Gson fills
 * the three media and text fields, which are marked @Expose, from their JSON keys.
 * transformToCuratedData passes the item to MergedHelpers.toFoodProductCardAspirationalData, hands
 * the result to ProductQuantityUpdater.updateProductQuantities and then returns it.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.ui.snippets.foodAspirationalSnippet.FoodProductCardAspirationalData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.common.utils.ProductQuantityUpdater
import com.daldelia.quickdelivery.ui.snippets.data.product.BaseProductCardDataV2Wrapper
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.Media
import kotlin.reflect.MergedHelpers

class FoodProductCardAspirationalDataWrapper(
    @Expose
    @SerializedName("highlight_bg_media")
    val highlightBgMedia: Media? = null,
    @SerializedName("top_media")
    @Expose
    val topMedia: Media? = null,
    @Expose
    @SerializedName("highlighted_text")
    val highlightedText: TextData? = null
) : BaseProductCardDataV2Wrapper() {
    /**
     * Works on the data argument, not on this, and any item that is not a
     * FoodProductCardAspirationalDataWrapper yields null.
     */
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData? =
        (data as? FoodProductCardAspirationalDataWrapper)?.let {
            MergedHelpers.toFoodProductCardAspirationalData(it).apply {
                ProductQuantityUpdater.updateProductQuantities(this)
            }
        }
}
