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
    var image: ImageData? = null,
    var nameTextData: TextData? = null,
    val ownerId: String? = null,
    val ownerDesignation: String? = null
) : Serializable {

    /**
     * The form the message mappers build an owner in: [ownerPictureType] is the id of the
     * sender-info record the message was sent under, [ownerPicture] and [ownerName] the picture and
     * name shown with it, and [ownerDesignation] the line shown under the name.
     */
    constructor(
        type: OwnerType?,
        clientId: Int?,
        ownerId: String?,
        ownerPictureType: String?,
        ownerPicture: ImageData? = null,
        ownerDesignation: TextData? = null,
        ownerName: TextData? = null
    ) : this(
        type = type,
        clientId = clientId,
        senderInfoId = ownerPictureType,
        image = ownerPicture,
        nameTextData = ownerName,
        ownerId = ownerId,
        ownerDesignation = ownerDesignation?.text
    )

    /**
     * Same as [type].
     */
    val ownerType: OwnerType?
        get() = type

    /**
     * Same as [nameTextData].
     */
    var ownerName: TextData?
        get() = nameTextData
        set(value) {
            nameTextData = value
        }

    /**
     * Same as [image].
     */
    var ownerPicture: ImageData?
        get() = image
        set(value) {
            image = value
        }
}
