/*
 * Gson-mapped, Serializable timeline entry: an image with optional connecting links above and
 * below it, each left null when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type47

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ConnectingLink
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class ImageAnimationTimelineData(
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("top_connecting_link") val topConnectingLink: ConnectingLink? = null,
    @Expose @SerializedName("bottom_connecting_link") val bottomConnectingLink: ConnectingLink? = null
) : Serializable
