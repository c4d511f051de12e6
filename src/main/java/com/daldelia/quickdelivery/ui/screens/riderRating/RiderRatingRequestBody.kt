/*
 * Gson body for a rider rating, sent as order_id, rating, feedback and tags.
 */
package com.daldelia.quickdelivery.ui.screens.riderRating

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The Kotlin names differ from the JSON keys: id goes out as order_id and tagIds as tags.
 */
data class RiderRatingRequestBody(
    @SerializedName("order_id")
    @Expose
    var id: Int? = null,
    @SerializedName("rating")
    @Expose
    var rating: Int? = null,
    @SerializedName("feedback")
    @Expose
    var feedback: String? = null,
    @SerializedName("tags")
    @Expose
    var tagIds: List<Int>? = null
) : Serializable
