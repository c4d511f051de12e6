/*
 * Wraps the auto-complete data that Gson reads from the "search_auto_complete_data" key; it is
 * null when that key is missing.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AutoCompleteAPIResponse(
        @SerializedName("search_auto_complete_data") @Expose val searchAutoCompleteData: SearchAutoCompleteData? = null
):Serializable
