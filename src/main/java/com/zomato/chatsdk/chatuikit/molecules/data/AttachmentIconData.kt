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
): UniversalRvData
