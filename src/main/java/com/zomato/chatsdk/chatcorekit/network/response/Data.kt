/*
 * Carries the optional icon and bottom button lists parsed from the icons and bottom_buttons keys.
 * A missing key leaves the list null rather than empty.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class Data(
    @Expose
    @SerializedName("icons")
    val icons: List<IconData>? = null,
    @Expose
    @SerializedName("bottom_buttons")
    val bottomButtons: List<ButtonData>? = null
) : Serializable
