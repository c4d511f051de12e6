/*
 * Holds the data for a snippet that shows a list of dropdown containers and a button, read from
 * JSON through Gson and placed in a recycler list through UniversalRvData and the holder
 * interfaces it implements.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusHolder
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigHolder
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

/**
 * Fields marked with Expose and SerializedName are filled from their named JSON keys, while
 * spacingConfigData, layoutConfigData, snippetCornerRadiusData and finalSelectionMap carry neither
 * annotation and are not tied to a JSON key; spacingConfigData alone starts as a fresh
 * SpacingConfigData instead of null, and finalSelectionMap stays null until something assigns it a
 * mutable map of string keys to string lists.
 */
data class ZMultiSelectDropdownCheckboxSnippetData(

    @Expose
    @SerializedName("items")
    val items: List<ZMultiSelectDropdownContainerData>? = null,

    @Expose
    @SerializedName("button")
    val button: ButtonData? = null,

    @Expose
    @SerializedName("id")
    override val id: String? = null,

    @Expose
    @SerializedName("snippet_bg_color")
    val snippetBGColor: ColorData? = null,

    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Float? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    override var spacingConfigData: SpacingConfigData? = SpacingConfigData(),

    var layoutConfigData: LayoutConfigData? = null,

    override var snippetCornerRadiusData: SnippetCornerRadiusData? = null,

    var finalSelectionMap: MutableMap<String, List<String>>? = null

) : BaseSnippetData(), Serializable, UniversalRvData, IdentifiableData, SpacingConfigHolder,
    SnippetCornerRadiusHolder, BgColorHolder
