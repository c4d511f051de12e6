/*
 * Gson model of an SDK init response: an access token and its token type, a status code, and
 * payment config read from the "payments_info" key.
 */
package com.daldelia.quickdelivery.ui.base.payments.models

import com.calvizo.calvizoCommonsKit.base.data.PaymentConfigInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter defaults to null, so a no-argument constructor exists and keys missing from the
 * JSON leave their fields null.
 */
data class InitSdkResponse(
    @SerializedName("access_token")
    @Expose
    val accessToken: String? = null,

    @SerializedName("token_type")
    @Expose
    val tokenType: String? = null,

    @SerializedName("status_code")
    @Expose
    val statusCode: Int? = null,

    @SerializedName("payments_info")
    @Expose
    val paymentConfigData: PaymentConfigInfo? = null
) : Serializable
