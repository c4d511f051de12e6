/*
 * Describes one tip limit read from JSON through Gson, pairing an amount with error text and a
 * character limit for the entered value.
 */
package com.zomato.ui.lib.data.ztiptagview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * All three properties are nullable and default to null, so a limit can arrive partly filled.
 */
data class TipLimitData(
    @Expose @SerializedName("amount") val amount:Int? = null,
    @Expose @SerializedName("error_text") val errorText:TextData? = null,
    @Expose @SerializedName("max_value_char_limit") val maxValueCharLimit:Int? = null
) : BaseTrackingData(), Serializable
