/*
 * Holds four optional margins, read by Gson from snake_case JSON keys, each defaulting to zero,
 * and Serializable so it can be passed around whole.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MarginConfigData(
    @SerializedName("margin_top") @Expose val marginTop: Int? = 0,
    @SerializedName("margin_bottom") @Expose val marginBottom: Int? = 0,
    @SerializedName("margin_start") @Expose val marginStart: Int? = 0,
    @SerializedName("margin_end") @Expose val marginEnd: Int? = 0
) : Serializable {

}
