/*
 * Action data that holds a post body and postback parameters as raw strings. Gson maps them from
 * post_body and postback_params, and the class is Java-serializable.
 */
package com.zomato.walletkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

data class BaseWalletKitPageData(
    @SerializedName("post_body")
    @Expose
    val postBody: String? = null,

    @SerializedName("postback_params")
    @Expose
    val postbackParams: String? = null
) : Serializable, ActionData
