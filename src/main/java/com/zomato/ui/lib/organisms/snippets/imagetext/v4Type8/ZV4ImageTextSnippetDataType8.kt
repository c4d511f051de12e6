/*
 * Holds the Gson-parsed content of one image-text snippet: a title, left and top images, a
 * background color or gradient, a corner radius, and click actions with an id.
 * ZV4ImageTextSnippetType8.setData reads it to lay out and paint its views.
 * ZV4ImageTextViewRendererType8 registers this class as the data type it renders.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4Type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves its field
 * null. The view then falls back to its own defaults for size, radius and color.
 */
data class ZV4ImageTextSnippetDataType8(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    @Expose @SerializedName("top_image") val topImage: ImageData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("gradient") val gradient: GradientColorData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>?=null

) : InteractiveBaseSnippetData(), HasRightImage, UniversalRvData, IdentifiableData, RvItemHelper
