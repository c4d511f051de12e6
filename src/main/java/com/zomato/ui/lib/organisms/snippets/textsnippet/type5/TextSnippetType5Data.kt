/*
 * Describes a text snippet that Gson maps from JSON: a title, an optional top separator, up to
 * three subtitles, a left image, a background color or gradient, a click action and a horizontal
 * margin. Every field except spacingConfiguration is bound to the JSON key named in its
 * @SerializedName and marked @Expose.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type5

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.data.SnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * bgColor, gradientColorData and spacingConfiguration are var overrides from the holder
 * interfaces, so they can be reassigned after parsing. Title, separator and the first two
 * subtitles have no defaults, so Kotlin callers must pass them explicitly, even as null.
 */
data class TextSnippetType5Data(
    @SerializedName("title")
    @Expose
    val titleData: TextData?,
    @SerializedName("top_separator")
    @Expose
    val topSeparator: SnippetConfigSeparator?,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData?,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData?,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData? = null,
    @SerializedName("bg_gradient")
    @Expose
    override var gradientColorData: GradientColorData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("horizontal_margin")
    @Expose
    val horizontalMargin: Float? = null,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), Serializable, SpacingConfigurationHolder, BgColorHolder, SnippetData
