/*
 * Groups theme colors from JSON: accent and disabled-control colors plus nested sets for
 * messaging, window components and photo picker.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

data class ColorConfig(

    @Expose @SerializedName("accentColor") val accentColor: ColorData?,

    @Expose @SerializedName("disabledControlStateColor") val disabledControlStateColor: ColorData?,

    @Expose @SerializedName("messaging") val messaging: MessagingColor?,

    @Expose @SerializedName("windowComponents") val windowComponents: WindowComponentsColor?,

    @Expose @SerializedName("photoPicker") val photoPicker: PhotoPickerColor?
) : Serializable
