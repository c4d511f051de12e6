/*
 * Describes a total-savings snippet that Gson reads from JSON: header texts, border stroke, corner
 * radii, colours and the sticky and full-width flags. Its hash depends only on the three header
 * texts.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeTotalSavings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class TotalSavingsData(
    @SerializedName("header")
    @Expose
    val header: ZTextData? = null,

    @SerializedName("sub_header")
    @Expose
    val subHeader: ZTextData? = null,

    @SerializedName("right_header_data")
    @Expose
    val rightHeaderData: ZTextData? = null,

    @SerializedName("is_full_width")
    @Expose
    val isFullWidth: Boolean? = false,

    @SerializedName("is_sticky")
    @Expose
    val isSticky: Boolean = true,

    @SerializedName("stroke_width")
    @Expose
    val strokeWidth: Float,

    @SerializedName("stroke_color")
    @Expose
    val strokeColor: ColorData? = null,

    @SerializedName("snippet_background_color")
    @Expose
    val snippetBackgroundColor: ColorData? = null,

    @SerializedName("corner_radii")
    @Expose
    val cornerRadii: Float,

    @SerializedName("gradient_color")
    @Expose
    val gradientColor: GradientColorData? = null,

    override var bgColor: ColorData? = null,

    override var bottomRadius: Float?,

    override var topRadius: Float?,

    var layoutConfigData: LayoutConfigData? = null

) : BaseSnippetData(), UniversalRvData, BgColorHolder {

    // Hash is built only from the displayed header texts
    override fun hashCode(): Int {
        // Adds the three hashes and counts a null as 0. Because addition ignores order, swapping
        // the header and subHeader texts gives the same hash. Objects equal under the generated
        // equals still hash alike.
        return (rightHeaderData?.text?.hashCode() ?: 0) +
            (header?.text?.hashCode() ?: 0) +
            (subHeader?.text?.hashCode() ?: 0)
    }
}
