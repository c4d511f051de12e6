/*
 * Holds everything one title row in a list can show: title and subtitle text, left, top and bottom
 * images, a button, a right icon button, vertical subtitles, bottom tags and styling. The row also
 * implements many small holder interfaces, so shared list code can read or set its background,
 * gradient, spacing, position, corners, border, highlight, offsets and accessibility text without
 * knowing the concrete type. Fields with @Expose and @SerializedName map to the named JSON keys
 * when Gson is used. Fields without them, such as buttonData, hideRightButtonLD and the layout
 * configs, are given by code, through the constructor or by assignment.
 */
package com.zomato.ui.lib.utils.rv.data

import androidx.lifecycle.LiveData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.PositionHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.utils.ContentDescribable
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.GradientColorDataHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightDataHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.OffsetHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RemovableOffsetHolder
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.models.SubtitleContainer

/**
 * Every constructor parameter is nullable or has a default, so an empty TitleRvData() is valid and
 * the views must accept nulls. As a data class, equals, hashCode and copy cover all parameters,
 * including the mutable ones. Changing bgColor, position or the radii after the object is used as
 * a map key or compared changes its equality. position starts at Int.MIN_VALUE until a holder sets
 * it. letterSpacing is nullable but defaults to 0f rather than null. hideRightButtonLD is a
 * LiveData, so the right button's visibility can change after binding without building a new
 * object.
 */
data class TitleRvData(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    val buttonData: ButtonData? = null,
    @Expose @SerializedName("left_image") val titleImage: ImageData? = null,
    val isAllCaps: Boolean = false,
    val isTextWrapped: Boolean = false,
    var textData: ZTextData? = null,
    var letterSpacing: Float? = 0f,
    val hideRightButtonLD: LiveData<Boolean>? = null,
    @Expose @SerializedName("right_button") val rightIconButton: IconData? = null,
    @Expose @SerializedName("vertical_subtitles") val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    override var id: String? = null,
    var layoutConfigData: LayoutConfigData? = null,
    var titleImageButtonContainerLayoutConfigData: LayoutConfigData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var position: Int = Int.MIN_VALUE,
    val buttonTextSpacing: Int? = null,
    @Expose @SerializedName("bottom_tags") val bottomTags: List<TagData>? = null,
    @Expose @SerializedName("top_image") val topImage: ImageData? = null,
    @Expose @SerializedName("bottom_image") val bottomImage: ImageData? = null,
    @Expose @SerializedName("accessibility_info") override var contentDescription: AccessibilityVoiceOverData? = null,
    var disableSnippetTracking: Boolean = false,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override var highlightData: SnippetHighlightData? = null,
    override var border: Border? = null,
    override var shouldRemoveOffset: Boolean? = null,
    @Expose @SerializedName("bg_gradient") override var gradientColorData: GradientColorData? = null,
    override var shouldAddOffset: Boolean? = null,
    val subtitleContainerData: SubtitleContainer? = null
) : HasRightImage,
    UniversalRvData,
    BgColorHolder,
    IdentifiableData,
    SpacingConfigurationHolder,
    PositionHolder,
    HighlightDataHolder,
    CornerRadiusHolder,
    ContentDescribable,
    BorderHolder,
    RemovableOffsetHolder,
    GradientColorDataHolder,
    SnippetData,
    OffsetHolder
