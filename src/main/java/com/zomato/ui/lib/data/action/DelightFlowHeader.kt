/*
 * Describes a header with a title, a background image read from the image key, and a right icon.
 * Every field is optional, and the class can be Java-serialized.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class DelightFlowHeader(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("image") @Expose val bgImage: ImageData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null
) : Serializable
