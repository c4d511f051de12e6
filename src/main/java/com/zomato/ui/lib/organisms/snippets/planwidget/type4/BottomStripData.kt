/*
 * Describes a strip under a type-4 plan widget: its title text plus background and border colors.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * All three values default to null when their JSON keys are absent.
 */
data class BottomStripData(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null
) : Serializable
