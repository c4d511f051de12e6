/*
 * Serializable listing-page description made of an API call, an optional header and background
 * colour, and a nullable v18 flag.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/**
 * apiCallActionData has no default, so Kotlin callers must pass it, though null is allowed. A null
 * isV18 stays distinct from false.
 */
data class OpenGenericListingPageAction(
        @Expose
        @SerializedName("api_data")
        val apiCallActionData: ApiCallActionData?,
        @Expose
        @SerializedName("header_data")
        val headerData: HeaderData? = null,
        @Expose
        @SerializedName("bg_color")
        val bgColorData: ColorData? = null,
        @Expose
        @SerializedName("v18")
        val isV18: Boolean? = null
): Serializable
