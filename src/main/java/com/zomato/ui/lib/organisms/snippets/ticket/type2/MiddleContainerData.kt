/*
 * Holds the middle part of a type 2 ticket snippet, mapped by Gson from JSON. It carries an image,
 * six numbered subtitle texts, a list of scrollable items, and two icons stored as itemsLeftIcon
 * and itemsRightIcon.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field defaults to null, so a missing JSON key leaves its slot empty. The items field is a
 * read-only List, unlike the ArrayList in BottomContainerData.
 */
data class MiddleContainerData(
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3: TextData? = null,
    @SerializedName("subtitle4")
    @Expose
    val subtitle4: TextData? = null,
    @SerializedName("subtitle5")
    @Expose
    val subtitle5: TextData? = null,
    @SerializedName("subtitle6")
    @Expose
    val subtitle6: TextData? = null,
    @SerializedName("items")
    @Expose
    val items: List<TicketType2MiddleScrollableItem>? = null,
    @SerializedName("left_icon")
    @Expose
    val itemsLeftIcon: IconData? = null,
    @SerializedName("right_icon")
    @Expose
    val itemsRightIcon: IconData? = null
) : Serializable
