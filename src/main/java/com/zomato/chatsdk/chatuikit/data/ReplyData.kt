package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The message a chat message replies to, as shown above it and in the input box: who sent it,
 * its text with a leading icon (a camera for a photo, a pin for a location, ...), a thumbnail,
 * and the colours of the quote box and its separators.
 */
data class ReplyData(
    val messageId: String,
    val ownerData: OwnerData,
    val logo: IconData? = null,
    val textData: TextData,
    val imageData: ImageData? = null,
    val backgroundColorData: ColorData? = null,
    val verticalSeparatorColorData: ColorData? = null,
    val horizontalSeparatorColorData: ColorData? = null
) : Serializable {

    /**
     * Internal id of the message replied to; the same as [messageId].
     */
    val internalMessageId: String
        get() = messageId

    /**
     * Same as [ownerData].
     */
    val sender: OwnerData
        get() = ownerData

    /**
     * Same as [logo].
     */
    val leftIcon: IconData?
        get() = logo

    /**
     * Same as [textData].
     */
    val message: TextData
        get() = textData

    /**
     * Same as [imageData].
     */
    val thumbImage: ImageData?
        get() = imageData

    /**
     * Same as [backgroundColorData].
     */
    val bgColor: ColorData?
        get() = backgroundColorData

    /**
     * Same as [verticalSeparatorColorData].
     */
    val verticalSeparatorColor: ColorData?
        get() = verticalSeparatorColorData

    /**
     * Same as [horizontalSeparatorColorData].
     */
    val horizontalSeparatorColor: ColorData?
        get() = horizontalSeparatorColorData
}
