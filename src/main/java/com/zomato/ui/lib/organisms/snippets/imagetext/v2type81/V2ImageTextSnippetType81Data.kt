/*
 * Holds the server-supplied content for a type 81 image-text snippet, which Gson fills from JSON;
 * every property is null until its key appears. It has the same click, text, left image,
 * background and right icon fields as type 80, drops vertical subtitles and the top tag, and adds
 * a list of RightTags and a subtitle image.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type81

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

import java.io.Serializable

class V2ImageTextSnippetType81Data : InteractiveBaseSnippetData(), Serializable, UniversalRvData,
    RvItemHelper, BgColorHolder, HasClickAction, HasBgColor {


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
     * This is a var, so the background color can be changed after parsing.
     */
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

    @SerializedName("right_icon")
    @Expose
    val iconData: IconData? = null

    /**
     * Both the list and its elements are nullable, so a JSON array containing null yields null
     * entries that every reader has to skip.
     */
    @SerializedName("right_views")
    @Expose
    val rightTags: List<RightTags?>? = null

    /**
     * This is separate from imageData, which is read from the left_image key.
     */
    @SerializedName("subtitle_image")
    @Expose
    val subtitleImage: ImageData? = null

}
