package com.zomato.ui.lib.organisms.snippets.inforail.type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * One of the two filter chips of a type 16 info rail: its title, whether it is the selected chip,
 * and the radio dropdown of options it opens. Choosing an option selects this chip and deselects
 * the other one.
 */
data class FilterObject(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = null,
    @SerializedName("radio_dropdown") @Expose val radioDropdownObject: RadioDropdownObject? = null,
    /** "dropdown" when a tap opens the radio dropdown; any other value selects the filter. */
    @SerializedName("filter_type") @Expose val filterType: String? = null,
    /** The action reported when a tap selects this filter. */
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable
