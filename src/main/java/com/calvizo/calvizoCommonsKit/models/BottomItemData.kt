/*
 * Gson-mapped content for a bottom row: an optional left icon, left image, button and title, each
 * left null when its key is missing.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * leftIcon and leftImage can both be set at once; nothing here chooses between them.
 */
data class BottomItemData(
    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData? = null,

    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData? = null,

    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null
) : Serializable
