package com.zomato.ui.lib.organisms.snippets.couponsnippet.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Holds the values used to reduce the image size.
 */
data class SizeReductionConfigData(
    @Expose
    @SerializedName("initial_deduction_value")
    val initialDeductionValue: Int? = null,

    @Expose
    @SerializedName("final_deduction_value")
    val finalDeductionValue: Int? = null,

    @Expose
    @SerializedName("value_to_reduce")
    val valueToReduce: Int? = null
) : Serializable
