/*
 * Describes one image-and-text snippet item as parsed from JSON by Gson, with each property filled
 * from the key named in its SerializedName annotation. It also implements the shared snippet
 * interfaces, so list code can treat it as a universal item with text, click actions and a
 * background colour.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Every property is nullable with a null default, so any key may be missing; the view then hides
 * subtitle2 and the rating, and falls back to 0 dp corners, a 0.5 dp stroke and theme colours.
 * bgColor is the only var and has no serialization annotations.
 */
data class V4ImageTextSnippetDataType17(
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("rating_snippets")
    @Expose
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("border_width")
    @Expose
    val strokeWidth: Float? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,
    override var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(), UniversalRvData, TextDataProvider, BgColorHolder, RvItemHelper
