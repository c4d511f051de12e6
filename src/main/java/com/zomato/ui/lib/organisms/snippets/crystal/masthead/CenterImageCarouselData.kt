/*
 * Describes a centered image carousel parsed from JSON: its image-and-title items and how many
 * items fit on one screen.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CenterImageCarouselData(
    @SerializedName("items")
    @Expose
    val imageItemsData: ArrayList<ImageTextData>? = null,

    @SerializedName("items_per_screen")
    @Expose
    val itemsPerScreen: Float? = null

): Serializable
