package com.zomato.ui.atomiclib.data.inputtext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * A server-driven text input: its title, the value it starts with, hint, texts before and after
 * the field, a help text under it, keyboard type, the pattern the entry must match with the error shown otherwise, and
 * whether it is selected or disabled. It carries the tracking data sent when the field is used.
 */
open class InputTextData : BaseTrackingData(), Serializable {

    @SerializedName("title")
    @Expose
    var titleData: TextData? = null

    @SerializedName("value")
    @Expose
    var valueText: TextData? = null

    @SerializedName("placeholder")
    @Expose
    var hint: TextData? = null

    @SerializedName("prefix_text")
    @Expose
    var prefixTextData: TextData? = null

    @SerializedName("suffix_text")
    @Expose
    var suffixTextData: TextData? = null

    @SerializedName("input_type")
    @Expose
    var inputType: String? = null

    @SerializedName("max_length")
    @Expose
    var maxLength: Int? = null

    @SerializedName("validation_regex")
    @Expose
    var validationRegex: String? = null

    @SerializedName("error_text")
    @Expose
    var errorText: TextData? = null

    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean? = null

    @SerializedName("is_disabled")
    @Expose
    var isDisabled: Boolean? = null

    @SerializedName("help_text")
    @Expose
    var helpText: TextData? = null
}
