/*
 * Groups the icon and short label drawn at the start of a checkbox row, filled by Gson from "icon"
 * and "title".
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class LeftContainer(
    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null
) : Serializable
