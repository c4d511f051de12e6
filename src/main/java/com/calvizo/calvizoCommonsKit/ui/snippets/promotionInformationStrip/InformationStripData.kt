/*
 * Parses an information strip from a response and turns it into InformationStripSnippetData
 * through transformToCuratedData. When no layout_config is sent, the top-level bg_color and
 * corner_radius_data are used to build one, so the snippet still gets a layout config.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class InformationStripData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    @Expose @SerializedName("layout_config") val layoutConfig: InfoStripLayoutConfig? = null,
    @Expose @SerializedName("is_visible") val isVisible: Boolean? = null,
    
    // style used to build a layout config when layoutConfig is absent
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("corner_radius_data") val cornerRadiusData: CornerRadiusData? = null
) : UniversalRvData, CuratedDataTransformer {

    /**
     * Works on the argument, not on this; a null argument or one that is not an
     * InformationStripData yields null, because the safe cast fails and let is skipped.
     */
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? =
        (data as? InformationStripData)?.let {
            // A sent layoutConfig wins and the top-level style is then ignored; a payload with
            // only bg_color gives a config holding that color with every other field null.
            InformationStripSnippetData(
                title = it.title,
                leftImage = it.leftImage,
                layoutConfig =
                    it.layoutConfig ?: InfoStripLayoutConfig(
                        bgColor = it.bgColor,
                        cornerRadiusData = it.cornerRadiusData
                    ),
                isVisible = it.isVisible
            )
        }
}
