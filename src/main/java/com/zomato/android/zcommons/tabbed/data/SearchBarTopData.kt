/*
 * Wraps one optional image, read by Gson from the JSON key image, which stays null when absent.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class SearchBarTopData(
    @Expose
    @SerializedName("image")
    val image: ImageData? = null
) : Serializable
