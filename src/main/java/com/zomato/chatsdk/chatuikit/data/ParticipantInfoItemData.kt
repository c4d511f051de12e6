package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One row of the chat's participant list: the participant's name, picture and status text
 * ([adminText], shown as the row's [subtitle]), whether they are online (null when not known),
 * the MQTT topic their presence comes on, and whether the row has a divider above it and the
 * pricing icon.
 */
data class ParticipantInfoItemData(
    val showTopDivider: Boolean = false,
    val name: String = "",
    val adminText: TextData? = null,
    val profileImage: ImageData? = null,
    val online: Boolean? = null,
    val userTopic: String? = null,
    val showPricingIcon: Boolean = false
) : UniversalRvData {

    /**
     * Whether the participant is online; starts as [online] and follows the presence updates.
     */
    var isOnline: Boolean? = online

    /**
     * The participant as a message owner: the picture and name the row shows.
     */
    val userData: OwnerData
        get() = OwnerData(image = profileImage, nameTextData = TextData(name))

    /**
     * The status line under the name; the same as [adminText].
     */
    val subtitle: TextData?
        get() = adminText
}
