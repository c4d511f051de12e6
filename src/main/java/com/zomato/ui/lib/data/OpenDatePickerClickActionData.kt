/*
 * ActionData parsed from JSON that carries a start date and an end date as raw strings for a date
 * picker.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class OpenDatePickerClickActionData(
    @SerializedName("start_date") @Expose val startDate: String? = null,
    @SerializedName("end_date") @Expose val endDate: String? = null
) : ActionData
