package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * Holds an API call to perform together with the media to render.
 */
data class PerformApiCallAndRenderMediaActionData(
    @SerializedName("api_data")
    @Expose
    val apiData: ApiCallActionData? = null,
    @SerializedName("media")
    @Expose
    val media: ImageData? = null
) : Serializable, ActionData
