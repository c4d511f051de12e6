/*
 * Holds a title and background colour for a top container, parsed by Gson from the title and
 * bg_color keys.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Both fields are optional; as a data class, equality and copy use both fields.
 */
data class TopContainerData(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null
) : Serializable
