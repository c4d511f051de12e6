package com.zomato.android.zcommons.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A server reply that wraps its payload under "response"; [response] is null when the reply
 * carries none.
 */
data class BaseResponseContainer<T>(
    @Expose
    @SerializedName("response")
    val response: T? = null
) : Serializable
