/*
 * Gson model for the horizontal text-list snippet. Each field is nullable and defaults to null, so
 * a missing JSON key leaves it null and the view falls back to its own defaults. When Gson is set
 * to exclude fields without @Expose, only these annotated fields are read or written.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.horizontalTextListSnippet

import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.customviews.PrefixMediaTextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Only the first three entries of prefixMediaTextDataList are shown. cornerRadius and border width
 * are in dp, and only the first border colour is used. Border overrides the field inherited from
 * BaseSnippetData.
 */
data class HorizontalTextListSnippetData(
    @Expose
    @SerializedName("horizontal_item_list")
    val prefixMediaTextDataList: List<PrefixMediaTextData>? = null,

    @Expose
    @SerializedName("separator_icon")
    val separatorIcon: IconDataV2? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColorData: ColorData? = null,

    @Expose
    @SerializedName("margin")
    val margin: String? = null,

    @Expose
    @SerializedName("padding")
    val padding: String? = null,

    @Expose
    @SerializedName("bg_color_hex")
    var bgColorHex: String? = null,

    @Expose
    @SerializedName("animation_type")
    val animationType: AnimationType? = null,

    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null,

    @Expose
    @SerializedName("border")
    override var border: Border? = null
) : BaseSnippetData(), UniversalRvData
