/*
 * Holds the actions to run once a camera permission check succeeds, read from "success_actions".
 * Both the list and its items may be null.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import androidx.annotation.Keep
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class CheckCameraPermission(
    @Expose
    @SerializedName("success_actions")
    val successActionData: List<ActionItemData?>? = null
) : Serializable
