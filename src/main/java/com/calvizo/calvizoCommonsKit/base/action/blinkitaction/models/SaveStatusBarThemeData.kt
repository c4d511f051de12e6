/*
 * Gson model with one nullable theme string; unlike these other payloads, it is not Serializable.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SaveStatusBarThemeData(
    @Expose
    @SerializedName("theme")
    val theme: String? = null
)
