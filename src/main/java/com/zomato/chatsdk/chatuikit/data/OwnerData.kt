package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The owner of a chat message: which side it is on ([type]), the client and user it came from,
 * the sender-info record it was sent under, and the picture and name shown with it.
 */
data class OwnerData(
    val type: OwnerType? = null,
    val clientId: Int? = null,
    val userId: String? = null,
    var senderInfoId: String? = null,
    val image: ImageData? = null,
    val nameTextData: TextData? = null,
    val ownerId: String? = null,
    val ownerDesignation: String? = null
) : Serializable {

    /**
     * Same as [type].
     */
    val ownerType: OwnerType?
        get() = type

    /**
     * Same as [nameTextData].
     */
    val ownerName: TextData?
        get() = nameTextData

    /**
     * Same as [image].
     */
    val ownerPicture: ImageData?
        get() = image
}
