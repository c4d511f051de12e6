/*
 * Holds the Gson-parsed data for one type-13 accordion row: a header icon, a title, a background
 * colour, an open flag, corner radii and the content shown when the row is open. The view binds
 * this object in setData and keeps the reference, and its click listener writes isExpanded back
 * into it. As a result, a later rebind of the same object restores the open or closed state. The
 * layout code reads a null isExpanded as collapsed.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleDataHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder

/**
 * Every constructor field is optional and defaults to null, so a missing JSON key simply leaves
 * that part unbound.
 */
data class AccordionSnippetDataType13(
    @SerializedName("icon")
    @Expose
    val iconData: IconData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("is_expanded")
    @Expose
    var isExpanded: Boolean? = null,

    @SerializedName("expanded_content")
    @Expose
    val expandedContent: AccordionSnippetDataType13ExpandData? = null,

    @SerializedName("top_radius")
    @Expose
    override var topRadius: Float? = null,

    @SerializedName("bottom_radius")
    @Expose
    override var bottomRadius: Float? = null
) : UniversalRvData,
    TitleDataHolder,
    CornerRadiusHolder,
    BgColorHolder,
    SpacingConfigurationHolder {
    /**
     * This property has no Gson annotations, so it is always null here. The four overrides below
     * only choose which supertype's default body runs: super<SpacingConfigurationHolder> names
     * that supertype explicitly.
     */
    override val spacingConfiguration: SpacingConfiguration? = null
    override fun getBottomSpacing(): Int = super<SpacingConfigurationHolder>.getBottomSpacing()
    override fun getLeftSpacing(): Int = super<SpacingConfigurationHolder>.getLeftSpacing()
    override fun getRightSpacing(): Int = super<SpacingConfigurationHolder>.getRightSpacing()
    override fun getTopSpacing(): Int = super<SpacingConfigurationHolder>.getTopSpacing()
}
