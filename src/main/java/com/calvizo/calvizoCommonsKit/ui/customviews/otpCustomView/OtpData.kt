package com.calvizo.calvizoCommonsKit.ui.customviews.otpCustomView

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Gson model of an OTP tag: the code to show (one box per character) and the colours of the boxes.
 */
data class OtpData(
    @SerializedName("text") @Expose val text: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
) : Serializable
