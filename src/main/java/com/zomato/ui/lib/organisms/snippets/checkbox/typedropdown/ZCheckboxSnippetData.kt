/*
 * Describes a checkbox row snippet built from JSON through Gson field names. The row has a title,
 * a subtitle, a checkbox state, a right icon and styling. It plugs into the shared recycler and
 * snippet interfaces, which read and set its background colour, border and spacing. Equality and
 * hashing cover every constructor property, so the class can be used for list diffing.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The last four properties carry no serialized name, so they are filled from code rather than from
 * the payload. spacingConfigData starts as a fresh SpacingConfigData() instead of null, so a
 * holder always gets a spacing object unless one is explicitly cleared.
 */
data class ZCheckboxSnippetData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("checkbox") val checkbox: CheckBoxData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("snippet_bg_color") val snippetBGColor: ColorData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    override var border: Border? = null,
    override var snippetCornerRadiusData: SnippetCornerRadiusData? = null,
    var layoutConfigData: LayoutConfigData? = null,
    override var spacingConfigData: SpacingConfigData? = SpacingConfigData()
) : BaseSnippetData(),
    Serializable,
    IdentifiableData,
    UniversalRvData,
    BorderHolder,
    BgColorHolder,
    SpacingConfigHolder {

    /**
     * Compares the same twelve constructor properties, in the same order, as hashCode. Two
     * snippets are equal only when every field matches, and two nulls count as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZCheckboxSnippetData) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (checkbox != other.checkbox) return false
        if (rightIcon != other.rightIcon) return false
        if (snippetBGColor != other.snippetBGColor) return false
        if (bgColor != other.bgColor) return false
        if (cornerRadius != other.cornerRadius) return false
        if (id != other.id) return false
        if (border != other.border) return false
        if (snippetCornerRadiusData != other.snippetCornerRadiusData) return false
        if (layoutConfigData != other.layoutConfigData) return false
        if (spacingConfigData != other.spacingConfigData) return false

        return true
    }

    /**
     * Folds each field in with the usual 31 multiplier, and a null field adds 0. For example, if
     * only titleData is set, with hash h, the result is h × 31¹¹. Several properties are var, such
     * as bgColor, border and spacingConfigData, so changing one changes this value. Don't mutate
     * an instance while it is a key in a hash-based set or map.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (checkbox?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (snippetBGColor?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + (snippetCornerRadiusData?.hashCode() ?: 0)
        result = 31 * result + (layoutConfigData?.hashCode() ?: 0)
        result = 31 * result + (spacingConfigData?.hashCode() ?: 0)
        return result
    }
}
