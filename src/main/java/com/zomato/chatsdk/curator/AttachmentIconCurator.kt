package com.zomato.chatsdk.curator

import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderDelegate
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData

/**
 * Builds the entries of the attachment menu: one entry a call, with the icon the chat settings
 * configure for that kind of attachment, or else the default glyph of the chat or ticketing
 * input. The body stands in CancelOrderDelegate's accessor of the audio bottom sheet curator.
 */
object AttachmentIconCurator {

    @JvmStatic
    fun addAttachmentIcon(attachmentIcon: AttachmentIcon, items: ArrayList<AttachmentIconData>) {
        CancelOrderDelegate.access_addAttachmentIcon(AudioBottomSheetCurator, attachmentIcon, items)
    }
}
