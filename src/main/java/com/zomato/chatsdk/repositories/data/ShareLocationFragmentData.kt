package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * What the share-location screen shows in its bottom sheet: the title, the hint of the text field
 * (its text and colour) and the button that sends the location. Each may be null; the screen then
 * falls back to its own defaults.
 */
data class ShareLocationFragmentData(
    @Expose @SerializedName("bottom_title") val bottomTitle: TextData? = null,
    @Expose @SerializedName("placeholder_text") val placeholderText: TextData? = null,
    @Expose @SerializedName("share_location_button") val shareLocationButton: ButtonData? = null
) : Serializable
