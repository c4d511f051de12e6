/*
 * Models one favourite request as Gson reads it: an operation type plus data whose JSON key "item"
 * carries the product id.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.listData.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FavouritesOperation(
    @Expose @SerializedName("type") val type: FavouriteOperationType? = null,
    @Expose @SerializedName("data") val data: Data? = null,
) : Serializable {
    data class Data(
        @Expose @SerializedName("item") val id: String? = null,
    )
}
