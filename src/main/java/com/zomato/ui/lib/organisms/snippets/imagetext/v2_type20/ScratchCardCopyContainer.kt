package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Copy row of a scratch card: the text to show (for example the coupon code) and the icon whose
 * click action copies it.
 */
data class ScratchCardCopyContainer(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("copy_icon") val copyIcon: IconData? = null,
) : Serializable
