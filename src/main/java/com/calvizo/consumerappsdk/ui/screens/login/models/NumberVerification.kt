/*
 * Gson model of the response to LoginApi.requestVerificationCode, where the JSON key login maps to
 * isLogin and sms_sent maps to isSmsSent. Missing boolean keys stay false and missing strings stay
 * null, because every constructor parameter has a default. The fields are mutable, and the class
 * is Serializable so it can travel in a Bundle.
 */
package com.calvizo.consumerappsdk.ui.screens.login.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NumberVerification(
    @Expose
    @SerializedName("action")
    var action: String? = null,
    @Expose
    @SerializedName("login")
    var isLogin: Boolean = false,
    @Expose
    @SerializedName("message")
    var message: String? = null,
    @Expose
    @SerializedName("success")
    var isSuccess: Boolean = false,
    @Expose
    @SerializedName("sms_sent")
    var isSmsSent: Boolean = false,
    @Expose
    @SerializedName("is_new_otp_format")
    var isNewOtpFormat: Boolean = false
) : Serializable
