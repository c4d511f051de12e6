/*
 * Describes an image as Gson reads it from JSON: the URL plus optional size, colors, overlays,
 * animations, filter, cache key, inline data, loading actions and theme variants. Most values come
 * through the primary constructor, where every parameter except url has a default. A few extra
 * JSON fields live in the class body with private setters, so outside code can only read them. A
 * Gson-style reflective reader fills those. Rendering code asks themedImageData for the variant to
 * show, which may be a themed copy or this instance.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.ThemedConfigData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.ImageDimensionProvider
import com.zomato.ui.atomiclib.data.interfaces.ThemedConfigProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ContentDescribable
import java.io.Serializable

open class ImageData(
    @SerializedName("url")
    @Expose
    var url: String,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("aspect_ratio")
    @Expose
    var aspectRatio: Float? = null,

    @SerializedName("height")
    @Expose
    var height: Int? = null,

    @SerializedName("width")
    @Expose
    var width: Int? = null,

    @SerializedName("bg_color_hex")
    @Expose
    val backgroundColorHex: String? = null,

    @SerializedName("animation")
    @Expose
    var animationData: AnimationData? = null,

    @SerializedName("type")
    @Expose
    val type: ImageType? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("accessibility_text")
    @Expose
    override val contentDescription: AccessibilityVoiceOverData? = null,

    @SerializedName("border")
    @Expose
    val border: Border? = null,

    @SerializedName("overlay_icon")
    @Expose
    val overlayIcon: IconData? = null,

    @SerializedName("overlay_text_data")
    @Expose
    val overlayText: TextData? = null,

    @SerializedName("placeholder_color")
    @Expose
    val placeHolderColor: ColorData? = null,

    @SerializedName("should_expand")
    @Expose
    var shouldExpand: Boolean? = false,

    @SerializedName("is_expanded")
    @Expose
    var isExpanded: Boolean? = false,

    @SerializedName("leading_offset")
    @Expose
    val imageLeadingOffset: Int? = null,

    @SerializedName("filter")
    @Expose
    var imageFilter: ImageFilter? = null,

    @SerializedName("scale_mode")
    @Expose
    val scaleType: ScaleType? = null,

    @SerializedName("overlay_animation")
    @Expose
    val overlayAnimation: AnimationData? = null,

    @SerializedName("container_animations")
    @Expose
    val containerAnimation: List<ContainerAnimationData>? = null,

    @SerializedName("cache_key")
    @Expose
    var cacheKey: String? = null,

    @SerializedName(
        value = "encoded_data",
        alternate = ["data"]
    )
    @Expose
    var encodedData: String? = null,

    @SerializedName("transparency")
    @Expose
    val transparency: Float? = null,

    @SerializedName("scale_factor")
    @Expose
    val scaleFactor: Float? = null,

    @SerializedName("cross_fade_config")
    @Expose
    val crossFadeConfig: CrossFadeConfig? = null,

    @SerializedName("loading_state_actions")
    @Expose
    val loadingStateActions: ImageLoadingStateActions? = null,

    @SerializedName("theme_config")
    @Expose
    override val themedConfig: List<ThemedConfigData>? = null,

    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null

) : BaseTrackingData(), Serializable, ContentDescribable, AccessibleItem, ThemedConfigProvider {

    // Builds an image from only a URL: the text becomes url and every other property keeps its
    // default, so shouldExpand and isExpanded are false, not null.
    constructor(text: String) : this(text, null)

    // Kept out of the constructor with a private setter, so only this class or reflective
    // deserialization can assign the gradient.
    @SerializedName("gradient")
    @Expose
    var gradient: GradientColorData? = null
        private set

    // Unlike its neighbors it has no @SerializedName or @Expose, so it is not read from JSON and
    // is left for code to assign at runtime.
    var imageDimensionInterface: ImageDimensionProvider? = null

    // Read-only from outside; only deserialization or this class sets the offset ratio.
    @SerializedName("offset_ratio")
    @Expose
    var imageOffsetRatio: ImageOffsetRatio? = null
        private set

    @SerializedName("trailing_offset")
    @Expose
    var imageTrailingOffset: Int? = null
        private set

    @SerializedName("tooltip")
    @Expose
    var toolTipDataContainer: ZTooltipDataContainer? = null
        private set

    // Returns the inherited result unchanged; themedImageData below relies on it.
    override val themedDataFromConfig: ThemedConfigData?
        get() = super.themedDataFromConfig

    /**
     * The themed variant from the config when it carries an image or animation URL,
     * otherwise this instance.
     */
    val themedImageData: ImageData
        get() {
            // The safe cast yields null when the themed data is missing or is not an ImageData,
            // and the getter then falls back to this.
            val themedData = themedDataFromConfig?.themedData as? ImageData
            // The themed copy wins when either URL is non-blank. For example, url "" with
            // animation url "a.json" returns the themed copy, while url " " with no animation
            // returns this.
            if (themedData != null && (themedData.url.isNotBlank() || themedData.animationData?.url.isNullOrBlank().not())) {
                return themedData
            }
            return this
        }

    // A call with named arguments such as ImageData(imageUrl = u) reaches invoke, because no
    // constructor has a parameter named imageUrl.
    companion object {

        /**
         * An image built with the names some callers use: its [imageUrl] (the url), [imageType]
         * (the type) and [placeholderColor].
         */
        operator fun invoke(
            imageUrl: String,
            imageType: ImageType? = null,
            placeholderColor: ColorData? = null
        ): ImageData = ImageData(url = imageUrl, type = imageType, placeHolderColor = placeholderColor)
    }
}
