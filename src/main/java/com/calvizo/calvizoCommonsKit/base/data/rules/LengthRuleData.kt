/*
 * Checks whether a string input's length falls within optional minimum and maximum bounds, read by
 * Gson from min_length and max_length; both bounds are inclusive.
 */
package com.calvizo.calvizoCommonsKit.base.data.rules

import com.calvizo.calvizoCommonsKit.models.base.IRuleData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Rule type: Validate Length
 * (Validates min/max length)
 */

data class LengthRuleData(
    @SerializedName("min_length")
    @Expose
    val minLength: Int? = null,
    @SerializedName("max_length")
    @Expose
    val maxLength: Int? = null
) : IRuleData {
    override fun getValidity(input: Any?): Boolean {
        val string = input as? String
        return when {
            string != null && minLength != null && maxLength != null -> {
                minLength <= string.length && string.length <= maxLength
            }

            // A non-string input, or a rule with neither bound set, yields false. Example: with
            // min 3 and max 5, "abcd" (length 4) passes and "ab" fails.
            string != null && minLength != null -> string.length >= minLength
            string != null && maxLength != null -> string.length <= maxLength
            else -> false
        }
    }
}
