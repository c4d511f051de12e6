/*
 * Maps the JSON "params" field to a postback params string and the "id" field to the id required
 * by IdentifiableData. Both fields are null when they are absent.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData

data class PostBackParamsActionData(
    @SerializedName("params")
    @Expose
    val postbackParams: String? = null,

    @SerializedName("id")
    @Expose
    override val id: String? = null
) : ActionData, IdentifiableData
