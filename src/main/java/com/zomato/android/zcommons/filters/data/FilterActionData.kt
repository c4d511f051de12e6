/*
 * Action payload with filter info and a button state that is read from the "modal_config" key.
 * isTracked has no @Expose or @SerializedName and starts as false.
 */
package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class FilterActionData(

        @SerializedName("filter_info")
        @Expose
        val filterInfo: SearchData.FilterInfo? = null,

        @SerializedName("modal_config")
        @Expose
        val filterButtonState: FilterObject.FilterButtonState? = null,

        var isTracked: Boolean = false

) : ActionData
