/*
 * Lists the horizontal button alignments. Gson accepts either the lowercase or the uppercase name,
 * and alignment keeps the lowercase form.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.SerializedName

enum class ButtonAlignment(val alignment: String) {
    @SerializedName("left", alternate = ["LEFT"]) LEFT("left"),
    @SerializedName("center", alternate = ["CENTER"]) CENTER("center"),
    @SerializedName("right", alternate = ["RIGHT"]) RIGHT("right")
}
