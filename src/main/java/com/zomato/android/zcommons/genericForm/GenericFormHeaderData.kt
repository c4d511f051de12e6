/*
 * Describes the form header as an optional title, image and top-right icon, each filled from JSON
 * by Gson.
 */
package com.zomato.android.zcommons.genericForm

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Implements Serializable so the header can be written with Java serialization.
 */
data class GenericFormHeaderData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("top_right_icon") @Expose val topRightIconData: IconData? = null,
) : Serializable
