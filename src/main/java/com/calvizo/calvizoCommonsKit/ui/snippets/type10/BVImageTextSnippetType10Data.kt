/*
 * Holds the data for one image and text snippet, read from JSON by Gson: each field is filled only
 * from its annotated key and stays null when that key is missing. The view applies its own
 * defaults, so a null cornerRadius means 16 dp, a null shouldShowImageOverlay shows the overlay,
 * and a null overlayBadgesData hides the badge view. The mediaContent field drives the image only
 * when its type is "image".
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type10

import com.calvizo.calvizoCommonsKit.models.OverlayBadgeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDataInterface

/**
 * Several fields override members of the inherited snippet and card interfaces, so code written
 * against those interfaces reads these values.
 */
class BVImageTextSnippetType10Data(

    @Expose
    @SerializedName("corner_radius")
    override var cornerRadius: Int? = null,

    @Expose
    @SerializedName("media_content")
    val mediaContent: Media? = null,

    @Expose
    @SerializedName("image")
    val image: ImageData? = null,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("tag")
    val tag: TagData? = null,

    @Expose
    @SerializedName("right_toggle_button")
    override val rightToggleButton: ToggleButtonData? = null,

    @Expose
    @SerializedName("bottom_overlay_button")
    val bottomOverlayButton: ButtonData? = null,

    @Expose
    @SerializedName("should_show_image_overlay")
    var shouldShowImageOverlay: Boolean? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("overlay_badges")
    var overlayBadgesData: Map<String, OverlayBadgeData>? = null

) : InteractiveBaseSnippetData(), RvItemHelper, ActionDataHolder, UniversalRvData, ResCardData,
    ResCardDataInterface {
    /**
     * Starts at 0 for every new instance and is not read from JSON.
     */
    override var currentAnimationState: Int = 0
}
