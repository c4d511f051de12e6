/*
 * Gson-mapped overlay for a type-16 snippet with an optional image and color. Both default to
 * null, and it stays Serializable so it can be passed around whole.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class V2ImageTextSnippetType16OverlayContainerData(
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("color") @Expose val color: ColorData? = null
) : Serializable
