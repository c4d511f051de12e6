/*
 * Holds the title, subtitle and display settings for a missing location permission prompt, read
 * from JSON by Gson.
 */
package com.calvizo.calvizoCommonsKit.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor for Gson; absent keys keep
 * these defaults, but an explicit JSON null still nulls title or subtitle.
 */
data class  MissingLocationPermissionPromptData(
    @Expose @SerializedName("title") val title: String? = "",
    @Expose @SerializedName("subtitle") val subtitle: String? = "",
    @Expose @SerializedName("frequency") val frequency: Int = -1,
    @Expose @SerializedName("num_of_days") val numberOfDays: Int = -1,
    @Expose @SerializedName("prompt_with_system_dialog") val promptWithSystemDialog: Boolean = false
) : Serializable
