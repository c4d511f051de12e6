/*
 * Carries a bottom section's title, subtitle and button, filled by Gson from the annotated JSON
 * keys.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The button is read from the "right_button" key, and any absent key leaves its field null.
 */
data class BottomContainerData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("right_button") val buttonData: ButtonData? = null
): Serializable
