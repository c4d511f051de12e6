/*
 * Holds an optional integer duration and an optional expanded flag, read from duration and
 * is_expanded. Both stay null when missing.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AnimateToolbarActionData(
    @SerializedName("duration")
    @Expose
    val duration: Int? = null,
    @SerializedName("is_expanded")
    @Expose
    val isExpanded: Boolean? = null,
) : Serializable
