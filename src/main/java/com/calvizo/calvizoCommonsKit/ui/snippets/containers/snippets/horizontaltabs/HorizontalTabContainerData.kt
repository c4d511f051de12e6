/*
 * Gson model for a horizontal tab container. It holds the selected tab index, a list of tabs that
 * each pair a title with one list item, and text colors for selected and unselected tabs. Only
 * fields annotated with Expose and SerializedName are tied to JSON keys, so identificationData,
 * containerLayoutConfig and spacingLayoutConfig have none.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontaltabs

import com.calvizo.calvizoCommonsKit.ui.spacing.ContainerLayoutConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

/**
 * selectedPosition and tabsData are var with no defaults, so they must be supplied at construction
 * and may change afterwards, and either may be null.
 */
data class HorizontalTabContainerData(
    @SerializedName("selected_position")
    @Expose
    var selectedPosition: Int?,

    @SerializedName("tabs")
    @Expose
    var tabsData: List<HorizontalTabRendererData>?,

    @SerializedName("unselected_tab_text_color")
    @Expose
    val unselectedTabTextColor: ColorData? = null,

    @SerializedName("selected_tab_text_color")
    @Expose
    val selectedTabTextColor: ColorData? = null,

    override var identificationData: IdentificationData? = null,
    val containerLayoutConfig: ContainerLayoutConfig? = null
) : BaseSnippetData(), UniversalRvData {

    /**
     * Nested tab entry marked Serializable, with read-only fields whose default values are all
     * null.
     */
    data class HorizontalTabRendererData(

        @SerializedName("title")
        @Expose
        val title: TextData? = null,

        @SerializedName("item")
        @Expose
        val item: UniversalRvData? = null,

        val spacingLayoutConfig: LayoutConfigData? = null
    ) : Serializable
}
