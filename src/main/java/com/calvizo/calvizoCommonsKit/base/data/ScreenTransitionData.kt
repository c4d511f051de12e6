/*
 * Pairs a transition type string with optional TransitionData, mapped by Gson from the type and
 * data keys.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ScreenTransitionData(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("data") @Expose var data: TransitionData? = null
): Serializable
