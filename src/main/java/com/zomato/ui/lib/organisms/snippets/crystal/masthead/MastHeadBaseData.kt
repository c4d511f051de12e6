/*
 * Holds the JSON-mapped content of a masthead snippet: backgrounds, gradients, overlay, tag,
 * texts, buttons, a center image or carousel, and its click action. Gson fills the annotated
 * fields, while a few members such as the current overlay, top icon margin and aspect ratio are
 * set only in code. The aspect ratio falls back to a shared ratio from MastHeadBaseVH until
 * setAspectRatio stores one.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * Gson assigns annotated fields by reflection, so the val properties still receive parsed values,
 * and the var ones can also be replaced after parsing.
 */
open class MastHeadBaseData :

    InteractiveBaseSnippetData(),
    IdentifiableData,
    UniversalRvData,
    ActionDataProvider {

    @Expose
    @SerializedName("bg_image")
    val bgImageData: ImageData? = null

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null

    @Expose
    @SerializedName("bottom_button")
    var buttonData: ButtonData? = null

    @Expose
    @SerializedName("right_button")
    val topRightButton: ButtonData? = null

    @Expose
    @SerializedName("toggle_button")
    var toggleButtonData: ToggleButtonData? = null

    @Expose
    @SerializedName("bottom_gradient")
    val bottomGradientData: GradientColorData? = null

    @Expose
    @SerializedName("overlay_image")
    val overlayImageData: ImageData? = null

    @Expose
    @SerializedName("tag")
    val tagData: TagData? = null

    @SerializedName("id")
    @Expose
    override var id: String? = null

    @SerializedName("click_action")
    @Expose
    override var clickAction: ActionItemData? = null

    @Expose
    @SerializedName("title")
    var titleData: TextData? = null

    @Expose
    @SerializedName("subtitle")
    var subtitleData: TextData? = null

    /**
     * Always null here, so no secondary actions are offered unless a subclass overrides it.
     */
    override val secondaryClickActions: List<ActionItemData>? = null

    /**
     * Returns true for every instance, so impressions are not tracked unless a subclass overrides
     * this.
     */
    override fun disableImpressionTracking(): Boolean = true

    override var quantity: Int = 0

    @Expose
    @SerializedName("should_trigger_appear_animation")
    var shouldTriggerAppearAnimation : Boolean? = null

    @Expose
    @SerializedName("top_gradient")
    val topGradientData: GradientColorData? = null

    /**
     * Has no Expose or SerializedName annotation, unlike the parsed fields, so code sets it
     * directly.
     */
    var currentOverlayData : ImageData? = null

    @Expose
    @SerializedName("center_image")
    val centerImageData: ImageData? = null

    @Expose
    @SerializedName("center_image_carousel_data")
    val centerImageCarouselData: CenterImageCarouselData? = null

    /**
     * Stays null until setAspectRatio runs, and calling that with an explicit null clears it
     * again.
     */
    private var aspectRatioValue : Float ?= null

    /**
     * Returns the value stored by setAspectRatio, falling back to the shared masthead ratio.
     */
    val aspectRatio : Float
        get() = aspectRatioValue ?: MastHeadBaseVH.mastheadAspectRatio

    /**
     * Stores a per-instance ratio, defaulting to the shared masthead ratio, which the aspectRatio
     * getter returns.
     */
    fun setAspectRatio(aspectRatio: Float? = MastHeadBaseVH.mastheadAspectRatio){
        this.aspectRatioValue = aspectRatio
    }

    /**
     * Nullable but starts at 0, so readers get 0 unless code assigns null.
     */
    var topIconsMargin : Int? = 0

    /**
     * This and metadata are null here and open for subclasses to supply.
     */
    open val topImageData : ImageData? = null

    open val metadata : Any? = null
}
