/*
 * Action payload for adding an address, read from JSON.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * postbackParams comes from the post_body_params key and is the only read-only field here.
 */
data class AddAddressActionData(
    @SerializedName("post_body_params")
    @Expose
    val postbackParams: String? = null,
    @SerializedName("source")
    @Expose
    var source: String? = null,
    var activityRequestCode: Int? = null
) : ActionData
