/*
 * Holds the header of a profile screen as read from JSON, with each field mapped to its key
 * through Gson's @SerializedName, and implements Serializable so it can be written whole through
 * Java serialization.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The JSON key right_icons fills the list property icon; title, subtitle, click action and image
 * may each be null.
 */
data class HeaderData(@Expose @SerializedName("title") val title: TextData?,
                      @Expose @SerializedName("subtitle") val subtitle: TextData?,
                      @Expose @SerializedName("click_action")val clickAction: ActionItemData?,
                      @Expose @SerializedName("image")val image: ImageData?,
                      @Expose @SerializedName("right_icons")val icon: List<IconData>,
                      @Expose @SerializedName("bottom_button") val bottomButton: ButtonData) : Serializable
