/*
 * Holds the data for an image-text snippet card, filled by Gson from the JSON keys named in each
 * @SerializedName. Fields with @Expose come from the payload. The unannotated fields
 * (forceRemoveImageBorder, shouldResizeView, spanLayoutConfig, spacingConfiguration) are set only
 * by code after parsing. ZImageTextSnippetType10.setData reads this object to bind its views.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.interfaces.FeatureMarker
import com.zomato.ui.lib.organisms.snippets.rescards.AdStatusHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ImageTextType30Listener
import com.zomato.ui.lib.organisms.snippets.rescards.VideoViewVMInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

open class ImageTextSnippetDataType10 :
    BaseSnippetData(), ZResCardBaseData, ImageTextType30Listener,
    RvItemHelper, UniversalRvData, BgColorHolder, SpanLayoutConfigOwner, SpacingConfigurationHolder,
    AdStatusHolder, VideoViewVMInteraction {

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

    @Expose
    @SerializedName("image")
    override var imageData: ImageData? = null

    @Expose
    @SerializedName("title")
    override var title: TextData? = null

    /**
     * Filled from either the "rightInfoTitle" key or the alternate "subtitle4" key, so both
     * payload shapes land in the same field.
     */
    @Expose
    @SerializedName(value="rightInfoTitle", alternate=["subtitle4"])
    override var rightInfoTitle: TextData? = null

    @Expose
    @SerializedName("subtitle1")
    override var subtitle: TextData? = null

    @Expose
    @SerializedName("subtitle2")
    override var subtitle2: TextData? = null

    @Expose
    @SerializedName("rightBottomFeatureImage")
    override var rightBottomFeatureImage: ImageData? = null

    @Expose
    @SerializedName("border_color")
    override var borderColor: ColorData? = null

    @Expose
    @SerializedName("info_title")
    override var infoTitle: TextData? = null

    /**
     * Declared val, so app code cannot reassign it; its value comes only from the "tag" key during
     * deserialization.
     */
    @Expose
    @SerializedName("tag")
    override val imageTopTagText: TagData? = null

    @SerializedName("rating")
    @Expose
    override var rating: RatingData? = null

    @Expose
    @SerializedName("click_action")
    override var clickAction: ActionItemData? = null

    @SerializedName("right_toggle_button")
    @Expose
    override val rightToggleButton: ToggleButtonData? = null

    /**
     * Not serialized, so it stays false unless code sets it after parsing.
     */
    var forceRemoveImageBorder: Boolean = false

    @SerializedName("subtitle3")
    @Expose
    override var subtitle3: TextData? = null

    /**
     * Not serialized. When true, setData makes subtitle3Mock INVISIBLE so its space stays in the
     * layout; when false the mock is GONE.
     */
    var shouldResizeView = false

    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null

    @SerializedName("is_ad")
    @Expose
    override var isAd: Boolean = false

    @SerializedName("is_inactive")
    @Expose
    override var isInActive: Boolean = false

    /**
     * Besides the image itself, its imageLeadingOffset sets either this image's start margin or an
     * extra end margin on the image container in the view.
     */
    @SerializedName("top_left_image")
    @Expose
    val topLeftImage: ImageData? = null

    @SerializedName("subtitle5")
    @Expose
    val subtitle5: TextData? = null

    @SerializedName("rating_snippets")
    @Expose
    override val ratingSnippetItemData: List<RatingSnippetItemData>? = null

    /**
     * Not backed by a field: reads always return null and writes are discarded.
     */
    var extraData: FeatureMarker?
        get() = null
        set(_) {}

    /**
     * Not in the JSON; layout code sets it after parsing.
     */
    override var spanLayoutConfig: SpanLayoutConfig? = null

    /**
     * Not in the JSON; layout code sets it after parsing.
     */
    override var spacingConfiguration: SpacingConfiguration? = null
}
