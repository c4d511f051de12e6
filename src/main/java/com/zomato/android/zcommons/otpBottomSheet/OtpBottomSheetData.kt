/*
 * Holds the server-sent configuration for the OTP sheet, parsed by Gson through the serialized
 * names and passed whole through a Bundle as a Serializable under "init_model". Every field is
 * optional: a null title or subtitle hides that view, otpSnippetData sets code length, input type
 * and waiting time, and dismissData is tracked on dismiss.
 */
package com.zomato.android.zcommons.otpBottomSheet

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable
import com.zomato.android.zcommons.genericlisting.data.BottomButtonContainer

@Keep
data class OtpBottomSheetData(
    @Expose @SerializedName("bottom_button") val bottomButton: BottomButtonContainer? = null,
    @Expose @SerializedName("otp_snippet_data") val otpSnippetData: OtpSnippetData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("postback_params") val postParams: String? = null,
    @Expose @SerializedName("dismiss_data") val dismissData: ButtonData? = null
) : BaseTrackingData(), Serializable
