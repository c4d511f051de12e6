/*
 * Describes one image-and-text snippet card as a data object that Gson fills from JSON, using the
 * @SerializedName keys on its constructor properties. Because the class implements several shared
 * interfaces, list and card code can read its image, title, subtitles, rating, click action,
 * colours, span and spacing through those common types instead of this concrete class. Span and
 * spacing settings have no JSON key and are set from code after the object is built. The
 * constructor accepts extraData but never keeps it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type39

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.stepper.StepperData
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
import com.zomato.ui.lib.molecules.TextImageTagData
import com.zomato.ui.lib.organisms.snippets.rescards.ImageTextType30Listener
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ImageTextSnippetDataType39(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData?,
    @Expose
    @SerializedName("left_image")
    val leftImageData: ImageData?,
    @Expose
    @SerializedName("title")
    override val title: TextData?,
    @Expose
    @SerializedName("tags")
    val tags: List<TagData>?,
    @Expose
    @SerializedName("subtitle1")
    override val subtitle: TextData?,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2: TextData?,
    @Expose
    @SerializedName("subtitle3")
    override val subtitle3: TextData?,
    @Expose
    @SerializedName("subtitle4")
    val subtitle4: TextData?,
    @Expose
    @SerializedName("subtitle5")
    val subtitle5: TextData?,
    @Expose
    @SerializedName("rating")
    override val rating: RatingData?,
    @Expose
    @SerializedName("image_tag")
    val imageTag: TextImageTagData?,
    @Expose
    @SerializedName("top_left_tag")
    val topLeftTagData: TagData?,
    @Expose
    @SerializedName("is_inactive")
    override val isInActive: Boolean,
    @Expose
    @SerializedName("is_ad")
    override val isAd: Boolean,
    @Expose
    @SerializedName("rightBottomFeatureImage")
    override val rightBottomFeatureImage: ImageData?,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?,
    @Expose
    @SerializedName("stepper")
    val stepper: StepperData? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    override var borderColor: ColorData? = null,
    @Expose
    @SerializedName("info_title")
    override val infoTitle: TextData?,
    override var spacingConfiguration: SpacingConfiguration? = null,
    extraData: FeatureMarker? = null,
    @Expose
    @SerializedName("rating_snippets")
    override val ratingSnippetItemData: List<RatingSnippetItemData>?,
    @Expose
    @SerializedName("right_toggle_button")
    override val rightToggleButton: ToggleButtonData? = null,
    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null,
    @Expose
    @SerializedName("id", alternate = ["identifier"])
    override val id: String? = null
) : BaseSnippetData(), ZResCardBaseData, ImageTextType30Listener, RvItemHelper, UniversalRvData,
    BgColorHolder, SpanLayoutConfigOwner, SpacingConfigurationHolder, IdentifiableData {

    // Extra data is not retained by this snippet: reads give null, writes are ignored.
    var extraData: FeatureMarker?
        get() = null
        set(value) {}


}
