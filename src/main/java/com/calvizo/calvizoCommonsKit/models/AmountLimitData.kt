/*
 * Describes an amount limit: the amount, an error text and a maximum character count for the
 * value, with tracking fields from BaseTrackingData.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a JSON object missing a key leaves that part of
 * the limit unset.
 */
data class AmountLimitData(
    @SerializedName("amount") @Expose val amount: Int? = null,
    @SerializedName("error_text") @Expose val errorText: TextData? = null,
    @SerializedName("max_value_char_limit") @Expose val maxValueCharLimit: Int? = null
) : BaseTrackingData(), Serializable
