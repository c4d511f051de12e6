/*
 * Gson-mapped data for a recycler view row: a nullable list of tag items from "items" and an
 * optional layout orientation from "orientation".
 */
package com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ImageTagBottomContainer(
    @SerializedName("items") @Expose val items: List<ImageTagBottomContainerItem>? = null,
    @SerializedName("orientation") @Expose var orientation: Orientation? = null
) : UniversalRvData
