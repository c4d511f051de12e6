package com.zomato.ui.lib.organisms.snippets.pill.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.cart.pill.SelectionConfigData

/**
 * One pill of the pill snippet type 2: its title, whether it is selected, and how it looks when
 * selected and unselected.
 */
data class PillSnippetType2Tag(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = null,
    @SerializedName("selection_config") @Expose val selectionConfigData: SelectionConfigData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("id") @Expose val id: String? = null,
    /** Whether choosing this pill shows the snippet's input field. */
    @SerializedName("should_show_input_field") @Expose val shouldShowInputField: Boolean? = null,
) : BaseSnippetData()
