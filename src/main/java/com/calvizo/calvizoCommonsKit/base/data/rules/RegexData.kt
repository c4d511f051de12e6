/*
 * Validates a string input against the regex pattern in value; a non-string input or a null
 * pattern yields false.
 */
package com.calvizo.calvizoCommonsKit.base.data.rules

import com.calvizo.calvizoCommonsKit.models.base.IRuleData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Regex Rule Data
 * (Validates a regex pattern)
 */

data class RegexData(
    @SerializedName("value")
    @Expose
    val value: String? = null
) : IRuleData {
    override fun getValidity(input: Any?): Boolean {
        return if (input is String) {
            // The pattern is compiled again on every call, and matches requires the whole string
            // to match, so "a+" rejects "aab".
            value?.toRegex()?.matches(input)
        } else {
            null
        } ?: false
    }

    override fun toString(): String {
        return "RegexData(value=$value)"
    }
}
