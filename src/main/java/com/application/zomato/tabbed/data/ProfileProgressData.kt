/*
 * Pairs two optional ProgressData states, which Gson reads from "from_progress_data" and
 * "to_progress_data".
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Either side stays null when its key is missing from the JSON.
 */
data class ProfileProgressData(
    @Expose
    @SerializedName("from_progress_data")
    val fromProgressData: ProgressData? = null,
    @Expose
    @SerializedName("to_progress_data")
    val toProgressData: ProgressData? = null
) : Serializable
