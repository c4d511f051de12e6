/*
 * Action payload that configures an address selection sheet, carrying an optional header, source
 * and search type strings, raw parameter strings, flags that hide parts of the sheet, and a
 * follow-up action.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Every field defaults to null, so an absent key stays null and each Boolean flag has three
 * states; successAction is the only var, so it can be replaced after parsing.
 */
data class OpenAddressSelectionSheetActionData(
        @SerializedName("header")
        @Expose
        val header: HeaderData? = null,
        @SerializedName("source")
        @Expose val source: String? = null,
        @SerializedName("additional_location_params")
        @Expose val additionalLocationParams: String? = null,
        @SerializedName("search_type")
        @Expose val searchType: String? = null,
        @SerializedName("should_not_change_app_location")
        @Expose val shouldNotChangeAppLocation: Boolean? = null,
        @SerializedName("should_hide_show_current_location")
        @Expose val shouldHideShowCurrentLocation: Boolean? = null,
        @SerializedName("should_hide_recent_location")
        @Expose val shouldHideRecentLocation: Boolean? = null,
        @SerializedName("should_hide_nearby_location")
        @Expose val shouldHideNearbyLocation: Boolean? = null,
        @SerializedName("success_action")
        @Expose var successAction: ActionItemData? = null,
        @SerializedName("additional_params")
        @Expose val additionalParams: String? = null) : ActionData
