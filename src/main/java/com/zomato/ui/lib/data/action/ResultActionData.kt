/*
 * Pairs an optional positive and an optional negative action item, each read from JSON and null
 * when absent.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Implements Serializable rather than ActionData.
 */
data class ResultActionData(
    @Expose @SerializedName("positive_action") val positiveAction: ActionItemData? = null,
    @Expose @SerializedName("negative_action") val negativeAction: ActionItemData? = null
): Serializable
