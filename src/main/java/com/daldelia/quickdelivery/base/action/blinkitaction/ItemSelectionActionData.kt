/*
 * Gson-mapped action payload pairing an option identifier with the actions to run on proceeding;
 * either field is null when the JSON omits its key.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class ItemSelectionActionData(
    @SerializedName("option_identifier") @Expose val optionIdentifier: String? = null,
    @SerializedName("on_proceed_actions") @Expose val onProceedActions: List<ActionItemData>? = null
) : Serializable
