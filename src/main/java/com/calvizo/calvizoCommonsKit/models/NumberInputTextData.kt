/*
 * Holds settings for a number entry field, which Gson reads from JSON. It adds prefix text, a
 * click action, minimum and maximum limit data and an alignment to the base input text data.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.text.TextData

data class NumberInputTextData(
    @SerializedName("prefix") @Expose val preTextfieldText: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("max_value_limit_data") @Expose val maxValueLimitData: AmountLimitData? = null,
    @SerializedName("min_value_limit_data") @Expose val minValueLimitData: AmountLimitData? = null,
    @SerializedName("alignment") @Expose val alignment: String? = null,
    var isEnabled: Boolean? = null,
    ) : InputTextData()
