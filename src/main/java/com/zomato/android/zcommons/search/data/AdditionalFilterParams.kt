/*
 * Carries optional date picker action data, which Gson reads from the "date_selector" JSON key;
 * the field stays null when that key is absent.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.OpenDatePickerClickActionData
import java.io.Serializable

data class AdditionalFilterParams(
        @Expose @SerializedName("date_selector") val dateSelectorData: OpenDatePickerClickActionData? = null
): Serializable
