package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ContainerAnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import java.io.Serializable

/**
 * A server-driven text: the string with its colour, font, icons on either side and the way it is
 * laid out (alignment, line limits, markdown). ZTextData.create turns it into what a ZTextView
 * draws.
 */
data class TextData @JvmOverloads constructor(
    @SerializedName("text")
    @Expose
    var text: String? = null,
    @SerializedName("color")
    @Expose
    var color: ColorData? = null,
    @SerializedName("font")
    @Expose
    var font: TextSizeData? = null,
    @SerializedName("prefix_icon")
    @Expose
    var prefixIcon: IconData? = null,
    @SerializedName("suffix_icon")
    @Expose
    var suffixIcon: IconData? = null,
    @SerializedName("alignment")
    @Expose
    var alignment: String? = null,
    @SerializedName("gradient")
    @Expose
    var gradientColorData: GradientColorData? = null,
    @SerializedName("suffix_text")
    @Expose
    var suffixText: String? = null,
    @SerializedName("prefix_text")
    @Expose
    var prefixText: String? = null,
    @SerializedName("max_lines")
    @Expose
    var maxLines: Int? = null,
    @SerializedName("min_lines")
    @Expose
    var minLines: Int? = null,
    @SerializedName("lines")
    @Expose
    var lines: Int? = null,
    @SerializedName("letter_spacing")
    @Expose
    var letterSpacing: Float? = null,
    @SerializedName("is_markdown")
    @Expose
    var isMarkdown: Int? = null,
    @SerializedName("markdown_version")
    @Expose
    var markDownVersion: Int? = null,
    @SerializedName("max_char_limit")
    @Expose
    var maxCharLimit: Int? = null,
    @SerializedName("is_clickable")
    @Expose
    var isClickable: Boolean? = null,
    @SerializedName("animation_data")
    @Expose
    var animationData: AnimationData? = null,
    @SerializedName("max_truncation_line_limit")
    @Expose
    var maxTruncationLineLimit: Int? = null,
    @SerializedName("tail_text")
    @Expose
    var tailText: TailTextData? = null,
    @SerializedName("suffix_button")
    @Expose
    var suffixButton: ButtonData? = null,
    @SerializedName("font_family")
    @Expose
    var fontFamily: String? = null,
    @SerializedName("accessibility_info")
    @Expose
    var contentDescription: AccessibilityVoiceOverData? = null,
    @SerializedName("replacement_text")
    @Expose
    var replacementText: String? = null,
    @SerializedName("should_not_adjust_font_size")
    @Expose
    var shouldNotAdjustFontSize: Boolean? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    @SerializedName("prefix_image")
    @Expose
    var prefixImage: ImageData? = null,
    @SerializedName("layout_config")
    @Expose
    var layoutConfigData: LayoutConfigData? = null,
    @SerializedName("tag_text")
    @Expose
    var tagText: TextData? = null
) : Serializable {

    /**
     * Local text type (a ZTextView type) that overrides the font; set on the client, never parsed.
     */
    var type: Int? = null

    @SerializedName("container_animation")
    @Expose
    var containerAnimation: List<ContainerAnimationData>? = null

    @SerializedName("suffix_image")
    @Expose
    var suffixImage: ImageData? = null

    /**
     * The background colour as a hex string, read before [bgColor] when the text is drawn on a
     * pill of its own.
     */
    @SerializedName("bg_color_hex")
    @Expose
    var bgColorHex: String? = null

    /**
     * Corner radius in dp of the text's own background pill.
     */
    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Int? = null

    /**
     * How text past maxLines is cut (an ellipsize mode); set on the client, never parsed.
     */
    var overflow: Int? = null

    /**
     * The values of alignment.
     */
    enum class ALIGNMENT {
        left,
        center,
        right
    }

    /**
     * Text shown after the main text, in its own colour (e.g. "... more").
     */
    data class TailTextData(
        @SerializedName("text")
        @Expose
        val text: String? = null,
        @SerializedName("color")
        @Expose
        val color: ColorData? = null
    ) : Serializable

    companion object {

        /**
         * The text under the other names that callers give its parts: the colour (color, colorData,
         * textColor, textColorData), the font (font, textSize, textSizeData, fontData, sizeData,
         * typeData, size, fontSize), the suffix icon (suffixIcon, suffixIconData) and markdown as a flag
         * (isMarkdown, isMarkdownEnabled: true is markdown 1), and the overflow mode. The first name
         * given of each group wins. A companion function rather than a second constructor, so that
         * calls the primary constructor takes are never ambiguous.
         */
        operator fun invoke(
            text: String? = null,
            color: ColorData? = null,
            colorData: ColorData? = null,
            textColor: ColorData? = null,
            textColorData: ColorData? = null,
            font: TextSizeData? = null,
            textSize: TextSizeData? = null,
            textSizeData: TextSizeData? = null,
            fontData: TextSizeData? = null,
            sizeData: TextSizeData? = null,
            typeData: TextSizeData? = null,
            size: TextSizeData? = null,
            fontSize: TextSizeData? = null,
            maxLines: Int? = null,
            minLines: Int? = null,
            lines: Int? = null,
            alignment: String? = null,
            textAlignment: String? = null,
            prefixIcon: IconData? = null,
            suffixIcon: IconData? = null,
            suffixIconData: IconData? = null,
            isMarkdown: Boolean? = null,
            isMarkdownEnabled: Boolean? = null,
            overflow: Int? = null
        ): TextData = TextData(
            text = text,
            color = color ?: colorData ?: textColor ?: textColorData,
            font = font ?: textSize ?: textSizeData ?: fontData ?: sizeData ?: typeData ?: size ?: fontSize,
            prefixIcon = prefixIcon,
            suffixIcon = suffixIcon ?: suffixIconData,
            alignment = alignment ?: textAlignment,
            maxLines = maxLines,
            minLines = minLines,
            lines = lines,
            isMarkdown = (isMarkdown ?: isMarkdownEnabled)?.let { if (it) 1 else 0 }
        ).also { it.overflow = overflow }
    }
}
