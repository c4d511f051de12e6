/*
 * Action payload that reads a parent modal key, filter info and an update type, each from its JSON
 * key.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * updateType stays a raw string, so checking it against UpdateType means comparing with a
 * constant's type text, such as on_back_press, not its name.
 */
data class UpdateDynamicFiltersActionData(
    @SerializedName("parent_v2_modal_key") @Expose val parentV2ModalID: String? = null,
    @SerializedName("filter_info") @Expose val filterInfo: SearchData.FilterInfo? = null,
    @SerializedName("update_type") @Expose val updateType: String? = null
) : ActionData
