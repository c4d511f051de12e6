/*
 * Holds Gson-parsed form and loader fields for refreshing a booking page, typed as ActionData so
 * it fits wherever that interface is expected.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Gson fills load_indexes as a set, so repeated entries collapse into one.
 */
data class RefreshTrBookingPageActionData(
    @SerializedName("form_key")
    @Expose
    val formKey: String? = null,

    @SerializedName("form_value")
    @Expose
    val formValue: String? = null,

    @SerializedName("root_key")
    @Expose
    val rootKey: String? = null,

    @SerializedName("should_piggyback_request")
    @Expose
    val shouldPiggyBackRequest: Boolean? = null,

    @SerializedName("load_indexes")
    @Expose
    val loaderIndexes: Set<String>? = null
) : ActionData
