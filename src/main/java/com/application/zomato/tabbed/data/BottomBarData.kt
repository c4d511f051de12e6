/*
 * Carries one optional image, read by Gson from the "trailing_image" JSON key.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * The image stays null when that key is absent.
 */
data class BottomBarData(
    @SerializedName("trailing_image")
    @Expose
    val trailingImage: ImageData? = null
) : Serializable
