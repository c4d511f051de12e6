/*
 * Holds a colour as JSON-backed fields: a type and tint, dark-mode variants, transparency, alpha,
 * a theme bucket, a hex value and themed overrides. Gson builds it through ColorDataDeserializer,
 * not through the field annotations. A secondary constructor maps many alias parameter names onto
 * the primary fields. getThemedColorData takes the themed override from ThemedConfigProvider, and
 * isValid decides whether a ColorData can describe a colour at all.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.ThemedConfigProvider
import java.io.Serializable

/**
 * Gson hands the whole object to ColorDataDeserializer, which reads only the keys it names and
 * builds through the primary constructor.
 */
@JsonAdapter(ColorDataDeserializer::class)
data class ColorData(

    @SerializedName(TYPE)
    @Expose
    var type: String? = null,
    @SerializedName(TINT)
    @Expose
    var tint: String? = null,
    @SerializedName(DARK_TYPE)
    @Expose
    var darkType: String? = null,
    @SerializedName(DARK_TINT)
    @Expose
    var darkTint: String? = null,
    @SerializedName(TRANSPARENCY)
    @Expose
    var transparency: Double? = 0.0,
    @SerializedName(ALPHA)
    @Expose
    var alpha: Double? = 1.0,

    @SerializedName(THEME_BUCKET)
    @Expose
    val bucketData: BucketData? = null,

    @Expose
    @SerializedName(HEX)
    val hex: String? = null,
    @Expose
    @SerializedName(THEME_CONFIG)
    override val themedConfig: List<ThemedConfigData>? = null,

    ) : Serializable, ThemedConfigProvider {

    /**
     * The colour under the other names that callers give its parts: the colour name (color,
     * colorToken, colorType, name, ...) for type, the shade (shade, colorShade, shadeId) for tint,
     * the opacity (opacity, colorOpacity, colorAlpha) for alpha, the bucket (bucket, bucketColor)
     * for bucketData. The first name given of each group wins.
     */
    constructor(
        color: String? = null,
        shade: String? = null,
        type: String? = null,
        colorToken: String? = null,
        colorType: String? = null,
        colorName: String? = null,
        primaryColor: String? = null,
        name: String? = null,
        group: String? = null,
        colorShade: String? = null,
        shadeId: String? = null,
        alpha: Double? = null,
        opacity: Double? = null,
        colorOpacity: Double? = null,
        colorAlpha: Double? = null,
        bucketData: BucketData? = null,
        bucket: BucketData? = null,
        bucketColor: BucketData? = null
    ) : this(
        type = type ?: color ?: colorToken ?: colorType ?: colorName ?: primaryColor ?: name ?: group,
        tint = shade ?: colorShade ?: shadeId,
        alpha = alpha ?: opacity ?: colorOpacity ?: colorAlpha ?: 1.0,
        bucketData = bucketData ?: bucket ?: bucketColor
    )

    /**
     * Declared in the body, so equals, hashCode, toString and copy() leave it out, and a copy
     * starts with null here.
     */
    @SerializedName(SHOULD_INVERT_FOR_THEME)
    @Expose
    var shouldInvertForTheme: Boolean? = null

    /**
     * Returns null when the provider's themed data is absent, is not a ColorData, or fails
     * isValid.
     */
    fun getThemedColorData(): ColorData? {
        return (themedDataFromConfig?.themedData as? ColorData)
            ?.takeIf { it.isValid() }
    }

    /**
     * One usable source is enough. For example, type = " " with hex and bucket token both null
     * gives false, while a null type with hex "#fff" gives true.
     */
    fun isValid(): Boolean {
        return !type.isNullOrBlank() || !hex.isNullOrBlank() || bucketData?.tokenData != null
    }

    /**
     * Keys shared by the annotations, the deserializer and ColorWithAlphaData.
     */
    companion object {
        // Constant Keys
        const val TYPE = "type"
        const val TINT = "tint"
        const val DARK_TYPE = "dark_type"
        const val DARK_TINT = "dark_tint"
        const val TRANSPARENCY = "transparency"
        const val ALPHA = "alpha"
        const val SHOULD_INVERT_FOR_THEME = "should_invert_for_theme"
        const val THEME_BUCKET = "theme_bucket"
        const val THEME_CONFIG = "theme_config"
        const val HEX = "hex"
    }
}
