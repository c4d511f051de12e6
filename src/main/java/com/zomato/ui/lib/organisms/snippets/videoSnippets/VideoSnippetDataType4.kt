/*
 * Holds the data for one video snippet in a list, filled by Gson from JSON and carrying extra
 * layout and state fields that are set in code. Each @SerializedName field maps one JSON key, and
 * some keys differ from the Kotlin names, for example "subtitle1" feeds subtitleData and "image"
 * feeds imageData. Fields without annotations, such as spanLayoutConfig, bgColor, height and
 * imageWidth, are not given JSON keys here. The interface list lets shared list code read the id,
 * background, spacing, span and height from one object.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.ItemHeightProvider
import com.zomato.ui.atomiclib.data.interfaces.SnippetContentData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.SectionsData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.interfaces.FeatureMarker
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.helper.StorySnippet

/**
 * Not every parameter has a default, so Gson builds this class without calling its constructor
 * unless an instance creator is registered. In that case, fields absent from the JSON keep JVM
 * defaults: height becomes 0 rather than Int.MIN_VALUE, and disableAnimationOnTap becomes null
 * rather than false. As a data class, its equals and hashCode cover every constructor property,
 * including the var fields. Changing cornerRadius or isSnippetLoadActionExecutedOnce after parsing
 * therefore changes equality with an otherwise identical copy.
 */
data class VideoSnippetDataType4(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData?,

    @Expose
    @SerializedName("media")
    val media: Media?,

    @Expose
    @SerializedName("title")
    override val titleData: TextData?,

    @Expose
    @SerializedName("title1")
    val title1Data: TextData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData?,

    @Expose
    @SerializedName("bottom_trailing_image")
    val bottomTrailingImageData: ImageData? = null,

    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Float? = null,

    @Expose
    @SerializedName("remove_corner_radius")
    var shouldRemoveCornerRadius: Boolean? = null,

    @Expose
    @SerializedName("end_bottom_image")
    val endBottomImageData: ImageData?,

    @Expose
    @SerializedName("end_top_image")
    val endTopImageData: ImageData? = null,

    @Expose
    @SerializedName("bg_gradient")
    val bgGradientColorData: GradientColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    var extraData: FeatureMarker? = null,

    @Expose
    @SerializedName("id")
    override var id: String? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var height: Int = Int.MIN_VALUE,
    var noOfItemsPerScreen: Float? = null,
    var isSnippetLoadActionExecutedOnce: Boolean = false,
    var disableAnimationOnTap: Boolean? = false,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var sectionData: SectionsData? = null,
    var imageWidth: Int? = null,
    var imageHeight: Int? = null
) : InteractiveBaseSnippetData(),
    SnippetContentData,
    IdentifiableData,
    CompletelyVisibleScrollListener,
    RvItemHelper,
    BgColorHolder,
    SpanLayoutConfigOwner,
    ItemHeightProvider,
    HasBgColor,
    StorySnippet,
    LifecycleStateListenerData,
    SpacingConfigurationHolder
