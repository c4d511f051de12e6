/*
 * A serializable key/value pair read from the JSON "key" and "value" fields. Either side may be
 * null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QueryParamItem(
    @SerializedName("key")
    @Expose
    val key: String? = null,

    @SerializedName("value")
    @Expose
    val value: String? = null
) : Serializable
