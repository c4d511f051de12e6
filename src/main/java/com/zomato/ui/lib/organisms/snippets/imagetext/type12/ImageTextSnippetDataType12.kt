/*
 * Describes one image-and-text snippet as a Kotlin data class whose constructor parameters double
 * as Gson-mapped JSON fields: a title, three subtitles, an image, click actions, a background
 * color or gradient, and layout flags. The class overrides members of several UI library
 * interfaces directly through its constructor, so lists and renderers can read its text,
 * background, spacing, span layout and id through those types. Most nullable fields default to
 * null, so a missing JSON key leaves the field null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.SnippetData

data class ImageTextSnippetDataType12(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("bg_gradient")
    @Expose
    override var gradientColorData: GradientColorData? = null,
    var isDataForCrystal: Boolean = false,
    var markdownSubtitle3Text: CharSequence? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Float? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("should_remove_gradient")
    @Expose
    val shouldRemoveGradient: Boolean? = null,
    @SerializedName("should_show_shadow")
    @Expose
    var shouldShowShadow: Boolean? = null,
    @SerializedName("bottom_tag")
    @Expose
    val bottomTag: TagData? = null,
    @SerializedName("has_image_padding")
    @Expose
    val hasImagePadding: Boolean? = null,
    var imageConfigData: LayoutConfigData? =  LayoutConfigData(),
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("should_use_width")
    @Expose
    val shouldUseWidth: Boolean? = null,
    ) : InteractiveBaseSnippetData(),
    UniversalRvData,
    RvItemHelper,
    SpacingConfigurationHolder,
    TextDataProvider,
    BgColorHolder,
    SnippetData,
    SpanLayoutConfigOwner,
    IdentifiableData
