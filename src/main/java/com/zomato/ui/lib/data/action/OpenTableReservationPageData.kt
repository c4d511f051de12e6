/*
 * Carries the data for opening the table reservation page: a replaceable list of query parameter
 * items and the header data for the expanded state, both nullable.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

open class OpenTableReservationPageData(
    @Expose
    @SerializedName("query_params")
    var queryParams: List<QueryParamItem>? = null,
    @Expose @SerializedName("header_data")
    val trExpandedStateHeaderData: TrExpandedStateHeaderData? = null
) : Serializable, ActionData
