/*
 * Pairs an optional favourites operation with an optional key, and the JSON "operation" key fills
 * the property named data.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.calvizo.calvizoCommonsKit.base.globalStore.listData.models.FavouritesOperation
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * This is a plain class, so two instances are equal only when they are the same object.
 */
class StoreFavouritesActionData(
    @Expose @SerializedName("operation") val data: FavouritesOperation? = null,
    @Expose @SerializedName("key") val key: String? = null
) : Serializable {
    /**
     * Has no backing field, so this tag is never in Gson output.
     */
    val type: String get() = "store_data"
}
