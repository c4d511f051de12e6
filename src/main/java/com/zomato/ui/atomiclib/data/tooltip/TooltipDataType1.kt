/*
 * Holds a Gson-parsed tooltip whose entries arrive under the JSON key "options"; it also serves as
 * ActionData.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class TooltipDataType1 (
    @Expose
    @SerializedName("options")
    val items : List<TooltipType1ItemData>? = null
) : BaseTooltipData(), ActionData
