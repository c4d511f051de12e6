/*
 * Gson model holding a clause string and its list of ConditionBlocks. Both default to null when
 * the JSON omits them.
 */
package com.calvizo.calvizoCommonsKit.models.evaluator

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RuleBlock(
    @Expose
    @SerializedName("clause")
    val clause: String? = null,
    @Expose
    @SerializedName("conditions")
    val conditions: List<ConditionBlock>? = null
) : Serializable
