/*
 * Holds action data read by Gson: a starting photo position, a list of photo ids, a restaurant id
 * and name, and a total photo count.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Each field is nullable and defaults to null, so a missing JSON key leaves it null.
 */
data class ResPhotoGalleryActionData(
    @Expose @SerializedName("position") val photoPosition: Int?  = null,
    @Expose @SerializedName("photos_id") val photosId: List<String>?  = null,
    @Expose @SerializedName("res_id") val resId: Int? = null,
    @Expose @SerializedName("res_name") val resName: String?  = null,
    @Expose @SerializedName("total_photo_count") val totalPhotoCount: Int?  = null
): ActionData
