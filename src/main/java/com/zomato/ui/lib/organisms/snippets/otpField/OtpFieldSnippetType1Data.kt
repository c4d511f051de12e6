/*
 * Holds the Gson-parsed data for an OTP entry snippet: title, subtitle, dismiss button, background
 * color and nested OTP settings, plus a mutable currentText. getBodyMap turns an entered code into
 * a one-key request body map.
 */
package com.zomato.ui.lib.organisms.snippets.otpField

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

/**
 * currentText has no serialized name and, like bgColor, is a var, so the view can change both
 * after parsing.
 */
data class OtpFieldSnippetType1Data(
    @SerializedName("otp_snippet_data") @Expose val otpSnippetData: OtpSnippetData? = null,
    @SerializedName("should_consume_focus") @Expose val shouldConsumeFocus : Boolean? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("dismiss_data") @Expose val dismissData: ButtonData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    var currentText : String? = null

): BaseSnippetData(), HasClickAction, BgColorHolder, UniversalRvData {
    /**
     * Builds a new map on every call with the single key "otp". A null otp is kept as a null value
     * rather than dropped, so getBodyMap("1234") gives {otp=1234}.
     */
    fun getBodyMap(otp : String?) : Map<String, Any?>{
        val map = mutableMapOf<String, Any?>()
        map["otp"] = otp
        return map
    }

    /**
     * Settings for the code field, where resendOtpTimer is read from "waiting_time". Every field
     * is nullable, so readers must supply their own defaults. The id satisfies IdentifiableData.
     */
    data class OtpSnippetData(
        @SerializedName("length") @Expose val length: Int? = null,
        @SerializedName("button_data") @Expose val buttonData: ButtonData? = null,
        @SerializedName("type") @Expose val type: String? = null,
        @SerializedName("waiting_time") @Expose val resendOtpTimer : Int? = null,
        @SerializedName("submit_action") @Expose val submitAction: ActionItemData? = null,
        @SerializedName("id") @Expose override val id: String? = null,
        @SerializedName("should_consume_focus") @Expose val shouldConsumeFocus : Boolean? = null) : BaseTrackingData(),
        Serializable, IdentifiableData
}
