package com.zomato.commons.network.certificatePinning

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What a certificate server answers: whether the app is to pin its certificates (null leaves
 * pinning on).
 */
data class SSLPinningResponse(
    @SerializedName("ssl_pinning")
    @Expose
    val sslPinning: Boolean? = null
) : Serializable
