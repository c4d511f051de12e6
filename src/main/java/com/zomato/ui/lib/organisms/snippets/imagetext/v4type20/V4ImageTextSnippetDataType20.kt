/*
 * Holds the Gson-parsed data for one type-20 image-text snippet: two images, title, subtitle, a
 * bottom tag, click actions, a corner radius and a background colour.
 * ZV4ImageTextSnippetType20.setData reads these fields to draw the card, and
 * V4ImageTextViewRendererType20 is built around this class.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type20

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Every field is nullable and defaults to null, so missing JSON keys stay null; the view then uses
 * the sushi_spacing_extra dimension for a null corner_radius and the surface-primary token for a
 * null bg_color. corner_radius is treated as dp.
 */
data class V4ImageTextSnippetDataType20(
        @Expose @SerializedName("top_image") val topImageData: ImageData? = null,
        @Expose @SerializedName("image") val imageData: ImageData? = null,
        @Expose @SerializedName("title") override val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
        @Expose @SerializedName("bottom_tag") val bottomTag: TagData? = null,
        @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
        @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData?>? = null,
        @Expose @SerializedName("corner_radius") val cornerRadiusData: Float? = null,
        @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, HasClickAction
