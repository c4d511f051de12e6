/*
 * A titled rating read from JSON; value is a nullable Double, so a missing rating stays distinct
 * from 0.0.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RatingData(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("value") val value: Double? = null,
): Serializable {
    override fun toString(): String {
        return "RatingData(title=$title, value=$value)"
    }
}
