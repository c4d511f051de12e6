/*
 * Holds the server-supplied content for one image-text snippet, which Gson fills from JSON keys
 * such as title, left_image and vertical_subtitles. Every property starts as null and is set only
 * when the JSON carries its key, so each reader must handle null. The class also implements the
 * list-item, click, background and payload interfaces so that shared list and click code can treat
 * it like any other snippet.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type80

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.HasPayload
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.BaseSnippetData2

import java.io.Serializable

class V2ImageTextSnippetType80Data : InteractiveBaseSnippetData(), Serializable, UniversalRvData,
    RvItemHelper, BgColorHolder, HasClickAction, HasBgColor, BaseSnippetData2, HasPayload {

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData?>? = null

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null

    @SerializedName("left_image")
    @Expose
    override val imageData: ImageData? = null

    /**
     * Unlike the other properties, this is a var, so the background color can be reassigned after
     * parsing.
     */
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

    @SerializedName("right_icon")
    @Expose
    val iconData: IconData? = null

    /**
     * The view hides both the subtitle container and the description view when this is null, but
     * not when it is an empty list.
     */
    @SerializedName("vertical_subtitles")
    @Expose
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null

    /**
     * The tag is shown only when this, its tagText and that tagText's text are all non-null.
     */
    @SerializedName("top_tag")
    @Expose
    override val tagData: TagData? = null
}
