package com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import java.io.Serializable

/**
 * One dropdown of the multi-select checkbox snippet: a parent checkbox that expands to show its
 * child checkboxes. selectedCheckboxesMap holds, under this dropdown's id, the ids of the
 * children checked so far.
 */
data class ZMultiSelectDropdownContainerData(
    @Expose
    @SerializedName("id")
    val id: String? = null,

    @Expose
    @SerializedName("parent_checkbox")
    val parentCheckbox: ZCheckboxSnippetData? = null,

    @Expose
    @SerializedName("child_checkboxes")
    val childCheckboxes: List<ZCheckboxSnippetData>? = null,

    @Expose
    @SerializedName("is_expanded")
    var isExpanded: Boolean? = null,

    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: ZSeparatorWithTextData? = null,

    @Expose
    @SerializedName("snippet_bg_color")
    val snippetBGColor: ColorData? = null,

    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Float? = null,

    @Expose
    @SerializedName("border")
    val border: Border? = null,

    var layoutConfigData: LayoutConfigData? = null,

    var spacingConfigData: SpacingConfigData? = null,

    var snippetCornerRadiusData: SnippetCornerRadiusData? = null,

    var selectedCheckboxesMap: MutableMap<String, List<String>>? = null
) : Serializable {

    /**
     * Opens a closed dropdown and closes an open one; a dropdown with no state counts as closed.
     */
    fun toggleIsExpandedClicked() {
        isExpanded = isExpanded != true
    }
}
