/*
 * One entry in a RuleBlock's "conditions" list, holding an identifier, identifiers to exclude, an
 * operator, a value and a type as raw strings. Every field defaults to null, and nothing here
 * evaluates them.
 */
package com.calvizo.calvizoCommonsKit.models.evaluator

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ConditionBlock(
    @Expose
    @SerializedName("identifier")
    val identifier: String? = null,
    @Expose
    @SerializedName("exclude_identifiers")
    val excludeIdentifier: List<String>? = null,
    @Expose
    @SerializedName("operator")
    val operator: String? = null,
    @Expose
    @SerializedName("value")
    val value: String? = null,
    @Expose
    @SerializedName("type")
    val type: String? = null
) : Serializable
