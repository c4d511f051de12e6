/*
 * Holds an optional type string and ratio from JSON keys type and ratio; absent keys leave null.
 */
package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DimenRatioData(

        @SerializedName("type")
        @Expose
        val type: String? = null,

        @SerializedName("ratio")
        @Expose
        val ratio: Float? = null
) : Serializable
