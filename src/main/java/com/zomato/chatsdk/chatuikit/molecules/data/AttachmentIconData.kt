package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Pairs an attachment kind with its display icon and title; icon and title may be null, so
 * renderers must handle their absence.
 */
data class AttachmentIconData(
    val iconType: AttachmentIcon,
    val icon: IconData?,
    val title: TextData?,
    val mediaIconsConfig: MediaIconsConfig? = null
): UniversalRvData {

    /**
     * The form the attachment menu builds an entry in: the kind, its icon, and the icon's name,
     * which is shown as the entry's title and read out as its description.
     */
    constructor(type: AttachmentIcon, icon: IconData?, contentDescription: TextData?) :
        this(iconType = type, icon = icon, title = contentDescription)
}
