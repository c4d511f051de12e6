/*
 * Lists the two favourite operations; each value string equals its Gson serialized name, so JSON
 * input and the operation type dispatched by FavouriteStateModifier agree.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.listData.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class FavouriteOperationType(val value: String) : Serializable {
    @Expose
    @SerializedName("mark_favourite")
    MARK_FAVOURITE("mark_favourite"),

    @Expose
    @SerializedName("unmark_favourite")
    UNMARK_FAVOURITE("unmark_favourite"),
}
