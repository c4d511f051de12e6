/*
 * Gson model holding the postback_params string from a delete ID proof action.
 */
package com.zomato.android.zcommons.genericlisting.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteIdProofActionData(
    @Expose
    @SerializedName("postback_params")
    val postBackParams: String?
)
