/*
 * Gson-filled, Java-serializable groups of ActionItemData: a default list, a disabled list, and
 * lists looked up by an integer key.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Absent JSON keys leave fields null, and Gson parses count_map's string keys into Int.
 */
data class StepperActions(
    @SerializedName("default") @Expose
    val default: List<ActionItemData>? = null,
    @SerializedName("count_map") @Expose
    val countMap: Map<Int, List<ActionItemData>>? =null,
    @SerializedName("disabled") @Expose
    val disabled: List<ActionItemData>? = null,
    @SerializedName("skip_default_item_counts") @Expose
    val skipDefaultActionItemCounts: Set<Int>? = null,
) : Serializable
