/*
 * Holds the Gson-mapped content of the text OTP snippet: an optional title, OTP tag, background
 * colour hex and padding string.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bTextPinSnippetType1

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.ui.customviews.otpCustomView.OtpData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Every field is nullable with a null default, so an absent JSON key leaves it null; bgColorHex is
 * mutable, overriding HasBgColorHex.
 */
data class BTextOtpSnippetType1Data(
  @SerializedName("title") @Expose val title: TextData? = null,
  @SerializedName("otp_tag") @Expose val otpTag: OtpData? = null,
  @SerializedName("bg_color_hex") @Expose override var bgColorHex: String? = null,
  @SerializedName("padding") @Expose val padding : String? = null
) : BaseSnippetData(), Serializable, UniversalRvData, HasBgColorHex
