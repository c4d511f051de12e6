/*
 * Describes a collapsible snippet that Gson reads from JSON. It carries header data, a list of
 * child item responses, an id and an expanded flag. The header holds a title, a subtitle, an icon,
 * a right button and a right toggle button. The toggle's selection flag sits beside two button
 * states, one for selected and one for unselected. Unlike every other property,
 * curatedExpandedSnippets has no serialization annotations, and it holds ready UniversalRvData
 * rows next to the raw items.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.UniversalDataMarker
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The expanded flag defaults to false when the key is absent. The properties id, expanded and
 * curatedExpandedSnippets are var, so they can change after construction. The id property
 * overrides the one from IdentifiableData.
 */
data class AccordionSnippetDataType15(
    @SerializedName("header_data")
    @Expose
    val headerData: AccordionType15HeaderData? = null,
    @SerializedName("items")
    @Expose
    val items: List<SnippetResponseData>? = null,
    @SerializedName("id")
    @Expose
    override var id: String? = null,
    @SerializedName("is_expanded")
    @Expose
    var expanded: Boolean = false,
    var curatedExpandedSnippets: List<UniversalRvData>? = null
) : BaseSnippetData(), UniversalRvData, UniversalDataMarker, IdentifiableData {

    /**
     * The titleData and subtitleData properties override members that come through HasClickAction.
     * Only subtitleData is var.
     */
    data class AccordionType15HeaderData(
        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,
        @SerializedName("icon")
        @Expose
        val icon: IconData? = null,
        @SerializedName("subtitle")
        @Expose
        override var subtitleData: TextData? = null,
        @SerializedName("right_button")
        @Expose
        val rightButtonData: ButtonData? = null,
        @SerializedName("right_toggle_button")
        @Expose
        val rightToggleButtonData: ToggleButtonData? = null
    ) : HasClickAction, Serializable

    /**
     * The isSelected property is a nullable var, so it can be true, false or unset. The
     * selectedState and unSelectedState properties hold the button data for each case.
     */
    data class ToggleButtonData(
        @SerializedName("is_selected")
        @Expose
        var isSelected: Boolean? = null,
        @SerializedName("selected_state")
        @Expose
        val selectedState: ButtonData? = null,
        @SerializedName("unselected_state")
        @Expose
        val unSelectedState: ButtonData? = null
    ) : Serializable
}
