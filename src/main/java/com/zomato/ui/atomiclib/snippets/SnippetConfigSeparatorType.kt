/*
 * Holds the per-type settings of a separator and exposes its spacing, background color, border,
 * offset, identification and animation data through the holder interfaces it implements, including
 * UniversalRvData. Fields marked @Expose map to JSON keys. spacingConfiguration,
 * identificationData, data, shouldAddOffset and shouldRemoveOffset carry no @Expose or JSON name,
 * so a Gson built to require @Expose leaves them at their defaults. The companion object holds
 * string constants, one of which equals the JSON key of the type field.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfig
import com.zomato.ui.atomiclib.data.interfaces.AnimationHolder
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.SnippetSpacingConfigData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.OffsetHolder

/**
 * This is a plain class rather than a data class, so equals and hashCode compare references, and
 * unlike SnippetConfigSeparator it is not Serializable.
 */
class SnippetConfigSeparatorType(

    @Expose
    @SerializedName("type")
    val type: String? = null,

    override var spacingConfiguration: SpacingConfiguration? = null,

    @Expose
    @SerializedName("spacing_config_data")
    val spacingConfigData: SnippetSpacingConfigData? = null,

    @Expose
    @SerializedName("color")
    var colorData: ColorData? = null,

    @Expose
    @SerializedName("triangle")
    var triangleData: TriangleData? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("title")
    var title: TextData? = null,

    @Expose
    @SerializedName("gradient")
    var gradient: GradientColorData? = null,

    override var identificationData: IdentificationData? = null,

    @Expose
    @SerializedName("id")
    override var id: String? = null,

    @Expose
    @SerializedName("border_data")
    override var border: Border? = null,

    var data: Any? = null,

    override var shouldAddOffset: Boolean? = null,
    var shouldRemoveOffset: Boolean? = null,

    @SerializedName("should_animate")
    @Expose
    override var shouldAnimate: Boolean? = null,

    @Expose
    @SerializedName("animation_config")
    override var animationConfig: AnimationConfig? = null) : UniversalRvData, SpacingConfigurationHolder, BgColorHolder, IdentificationDataHolder, BorderHolder, IdentifiableData, OffsetHolder, AnimationHolder{

    /**
     * These values are plain strings and nothing in this class checks type against them, so an
     * unknown type string is kept as it is.
     */
    companion object {

        /**
         * Same text as the JSON key of the type field.
         */
        const val TYPE = "type"

        const val LINE = "line"

        const val LINE_2 = "line_2"

        const val LINE_3 = "line_3"

        const val LINE_4 = "line_4"

        const val LINE_MEDIUM = "line_medium"

        const val LINE_END_TO_END = "line_end_to_end"

        const val LINE_END_TO_END_MEDIUM = "line_end_to_end_medium"

        const val THICK = "thick"

        /**
         * The name and the value share the same spelling, and changing the value alters which
         * incoming string it equals.
         */
        const val THICK_WIH_TOP_BOTTOM_PADDING = "thick_wih_top_bottom_padding"

        const val TYPE_TRIANGLE = "type_triangle"

        const val ZIG_ZAG = "zig_zag"

        const val WAVY = "wavy"

        const val DASHED = "dashed"

        const val DASHED_MEDIUM = "dashed_medium"

        /**
         * TRIANGLE and TYPE_TRIANGLE are distinct strings, so each equals only its own exact
         * value.
         */
        const val TRIANGLE = "triangle"

        const val THICK_V2_16 = "thick_v2_16"

    }
}
