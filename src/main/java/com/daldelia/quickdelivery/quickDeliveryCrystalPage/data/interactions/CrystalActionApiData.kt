/*
 * Holds request strings Gson reads from JSON; only url lacks a null default.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.PostBodyHolder
import java.io.Serializable

/**
 * postBody and url are var, so both can be reassigned after parsing; postBody fulfils
 * PostBodyHolder.
 */
data class CrystalActionApiData(
    @SerializedName("postback_params")
    @Expose
    val postbackParams: String? = null,
    @SerializedName("get_params")
    @Expose
    val getParams: String? = null,
    @SerializedName("post_body")
    @Expose
    override var postBody: String? = null,
    @SerializedName("url")
    @Expose
    var url: String
) : Serializable, PostBodyHolder
