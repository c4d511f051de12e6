/*
 * Holds the data for one type-48 image-and-text list item: a title, two subtitles, a left image or
 * icon, optional rating snippets, an optional background image and click actions. The @Expose
 * fields are read from the JSON keys named in their @SerializedName. ZImageTextSnippetType48 reads
 * this object in setData. That method also reads shouldUseDecoration and border, which this class
 * does not declare and so gets from its supertypes.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type48

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

class ImageTextSnippetDataType48(
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData?,
    @Expose @SerializedName("left_image") val leftImage: ImageData?,
    @Expose @SerializedName("left_icon") val leftIcon: IconData?,
    @Expose @SerializedName("id") val id: String?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("rating_snippets") val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("bg_image") var bgImageData: ImageData? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null

): InteractiveBaseSnippetData(), UniversalRvData, HasClickAction, RvItemHelper, BgColorHolder, SpanLayoutConfigOwner,
    TextDataProvider
