/*
 * Splits the right side into top and bottom parts. Both parts are TopContainerData, so each can
 * carry up to two tiles.
 */
package com.zomato.ui.lib.organisms.snippets.imagecollection.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RightContainerData(
        @SerializedName("top_container")
        @Expose
        val topContainerData: TopContainerData? =null,
        @SerializedName("bottom_container")
        @Expose
        val bottomContainerData: TopContainerData? =null,
) : Serializable
