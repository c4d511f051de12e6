/*
 * Holds the data for one image-and-text card: an image, a title, two subtitles, click actions, a
 * background colour and a corner radius. Gson maps these from JSON keys through the SerializedName
 * annotations, and ZImageTextSnippetType23.setData reads them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type23

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.SnippetContentData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * spanLayoutConfig and removeTextMargins have no Expose or SerializedName annotation, unlike the
 * other fields. removeTextMargins defaults to false, and applyTextStyle handles null the same way
 * as false, which gives the larger top padding. When cornerRadius is set, it is used as the radius
 * of both the image corners and the card background.
 */
data class ImageTextSnippetDataType23(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    var removeTextMargins: Boolean? = false
) : InteractiveBaseSnippetData(), UniversalRvData, SnippetContentData, RvItemHelper, BgColorHolder, SpanLayoutConfigOwner
