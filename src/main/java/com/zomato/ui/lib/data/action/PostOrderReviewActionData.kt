/*
 * Action data that pairs a JSON postback params string with a mutable rating, which has no Gson
 * annotations.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class PostOrderReviewActionData(
    @SerializedName("postback_params")
    @Expose
    val postbackParams: String? = null,

    var rating: Int? = null
) : ActionData
