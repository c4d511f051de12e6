/*
 * Holds an image URL and ApiParams for a search history entry.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A plain class, not a data class, so equals and hashCode compare object identity rather than
 * field values.
 */
class AddToSearchHistoryActionData(
    @Expose @SerializedName(IMAGE_URL) val imageUrl: String? = null,
    @Expose @SerializedName(API_PARAMS) val apiParams: ApiParams? = null
) : Serializable {
    companion object {
        const val API_PARAMS = "api_params"
        const val IMAGE_URL = "image_url"
    }
}
