/*
 * Describes one timeline step as Gson parses it: background colour, border type string and border,
 * title and subtitle text, and an icon or image. Every field is nullable, so a missing JSON key
 * leaves that field null.
 */
package com.zomato.ui.atomiclib.data.timelineprogressstepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Serializable, so a list of these can be serialized inside the stepper data.
 */
data class TimelineProgressStepperModel (
        @SerializedName("bg_color")
        @Expose
        val bg_color: ColorData?,
        @SerializedName("border_type")
        @Expose
        val border_type: String? ,
        @Expose
        @SerializedName("title")
        val title: TextData?,
        @Expose
        @SerializedName("icon")
        val icon: IconData?,
        @Expose
        @SerializedName("image")
        val image: ImageData?,
        @Expose
        @SerializedName("subtitle")
        val subtitle: TextData?,
        @Expose
        @SerializedName("border")
        val border: Border?
        ) : Serializable
