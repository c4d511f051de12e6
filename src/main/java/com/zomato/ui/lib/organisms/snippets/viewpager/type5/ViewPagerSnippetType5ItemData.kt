/*
 * Describes one page of the type-5 view pager as Gson-mapped JSON with every field optional;
 * ZViewPagerType5Item shows the image, title and four subtitles and paints its right info panel
 * from the two color fields.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData

/**
 * When bg_color2 is missing the panel gets no background, and a missing border_color2 falls back
 * to bg_color2.
 */
data class ViewPagerSnippetType5ItemData(
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,

    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitleData: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,

    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,

    @SerializedName("subtitle4")
    @Expose
    val subtitle4Data: TextData? = null,

    @SerializedName("border_color2")
    @Expose
    val borderColor2: ColorData? = null,

    @SerializedName("bg_color2")
    @Expose
    val bgColor2: ColorData? = null
    ) : BaseViewPagerItemData() {
}
