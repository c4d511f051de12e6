package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Colours of the photo picker: the mark of a selected photo, the caption input box and the title
 * of the selected album.
 */
data class PhotoPickerColor(
    @Expose @SerializedName("selectionColor") val selectionColor: ColorData? = null,
    @Expose @SerializedName("messageInputBox") val messageInputBox: MessageInputBoxColor? = null,
    @Expose @SerializedName("selectedAlbumTitleColor") val selectedAlbumTitleColor: ColorData? = null
) : Serializable
