/*
 * Models a tap action whose only Gson-annotated field is the API call under "api_call_on_tap".
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

data class OFSEAction(
    @Expose
    @SerializedName("api_call_on_tap")
    val apiCallActionData: ApiCallActionData? = null,
    var resId: Int? = null,
    var orderId: String? = null,
    var source: String? = null,
    var postbackParams: String? = null,
    var contactId: String? = null
) : ActionData
