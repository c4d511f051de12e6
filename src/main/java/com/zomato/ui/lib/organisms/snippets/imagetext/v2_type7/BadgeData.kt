package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Badge dot of a V2 image-text snippet of type 7; it is shown only when its colour resolves.
 */
data class BadgeData(
    @SerializedName("color") @Expose val badgeColor: ColorData? = null,
) : Serializable
