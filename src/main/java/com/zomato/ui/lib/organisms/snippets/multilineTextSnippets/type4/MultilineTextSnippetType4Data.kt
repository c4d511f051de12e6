/*
 * Holds the JSON-parsed settings for a snippet that shows a list of multi-line text items, with
 * its look set by background, border, corners, gradient, separator, container colour and paddings.
 * Gson fills the properties marked with SerializedName and Expose from their JSON keys. The
 * spacing, margin, elevation, corner radius and padding properties carry no JSON annotations and
 * are mutable, so callers can set them after parsing. The class writes its own hashCode, equals
 * and toString over the same fourteen properties, so instances with equal contents compare equal
 * and hash alike.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ImageTextSnippetData

/**
 * Several properties are vars, so changing one after an instance is stored in a hash-based set or
 * map changes its hash, and the stored entry can then no longer be found.
 */
data class MultilineTextSnippetType4Data(
    @SerializedName("bg_color")
    @Expose
    override val bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    override val borderColor: ColorData? = null,

    @SerializedName("corners")
    @Expose
    override var cornerRadiusModel: CornerRadiusData? = null,

    @SerializedName("separator")
    @Expose
    val separatorData: SnippetConfigSeparator? = null,

    @SerializedName("items")
    @Expose
    val itemsList: List<MultilineTextSnippetType4ItemData?>? = null,

    @SerializedName("gradient")
    @Expose
    override val gradientColorData: GradientColorData? = null,

    @SerializedName("should_show_aero_border")
    @Expose
    val shouldShowAeroBorder: Boolean? = null,

    @SerializedName("container_bg_color")
    @Expose
    val containerBgColorData: ColorData? = null,

    override var spacingConfiguration: SpacingConfiguration? = null,
    override var shouldShowMargin: Boolean? = null,
    override var hasElevation: Boolean? = null,
    override var cornerRadius: Int? = null,

    var itemViewPadding: LayoutConfigData? = null,
    var rootViewPadding: LayoutConfigData? = null,
) : UniversalRvData,
    SpacingConfigurationHolder,
    ImageTextSnippetData
{
    // hashCode, equals and toString must all cover the same properties, so a new property has to
    // be added to all three to keep equal objects hashing alike.
    override fun hashCode(): Int {
        // Folds each property's hash in with a multiplier of 31, and a null property adds 0. With
        // every property null the result is 0. If only bgColor is set, its hash is multiplied by
        // 31 thirteen times, once for each later property.
        var result = bgColor?.hashCode() ?: 0
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadiusModel?.hashCode() ?: 0)
        result = 31 * result + (separatorData?.hashCode() ?: 0)
        result = 31 * result + (itemsList?.hashCode() ?: 0)
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        result = 31 * result + (shouldShowAeroBorder?.hashCode() ?: 0)
        result = 31 * result + (containerBgColorData?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        result = 31 * result + (shouldShowMargin?.hashCode() ?: 0)
        result = 31 * result + (hasElevation?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (itemViewPadding?.hashCode() ?: 0)
        result = 31 * result + (rootViewPadding?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The `is` check also admits subclasses, but a data class is final, so only this exact
        // type gets past it.
        if (other !is MultilineTextSnippetType4Data) return false
        if (bgColor != other.bgColor) return false
        if (borderColor != other.borderColor) return false
        if (cornerRadiusModel != other.cornerRadiusModel) return false
        if (separatorData != other.separatorData) return false
        // List equality compares elements pairwise and in order, so the same items in a different
        // order differ. A null list also differs from an empty one.
        if (itemsList != other.itemsList) return false
        if (gradientColorData != other.gradientColorData) return false
        if (shouldShowAeroBorder != other.shouldShowAeroBorder) return false
        if (containerBgColorData != other.containerBgColorData) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        if (shouldShowMargin != other.shouldShowMargin) return false
        if (hasElevation != other.hasElevation) return false
        if (cornerRadius != other.cornerRadius) return false
        if (itemViewPadding != other.itemViewPadding) return false
        if (rootViewPadding != other.rootViewPadding) return false
        return true
    }

    // Each property is printed through its own toString, and a null one is printed as "null".
    override fun toString(): String {
        return "MultilineTextSnippetType4Data(" +
            "bgColor=$bgColor, " +
            "borderColor=$borderColor, " +
            "cornerRadiusModel=$cornerRadiusModel, " +
            "separatorData=$separatorData, " +
            "itemsList=$itemsList, " +
            "gradientColorData=$gradientColorData, " +
            "shouldShowAeroBorder=$shouldShowAeroBorder, " +
            "containerBgColorData=$containerBgColorData, " +
            "spacingConfiguration=$spacingConfiguration, " +
            "shouldShowMargin=$shouldShowMargin, " +
            "hasElevation=$hasElevation, " +
            "cornerRadius=$cornerRadius, " +
            "itemViewPadding=$itemViewPadding, " +
            "rootViewPadding=$rootViewPadding)"
    }
}
