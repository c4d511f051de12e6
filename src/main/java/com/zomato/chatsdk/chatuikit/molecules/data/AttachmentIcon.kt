/*
 * Lists the kinds of attachment that an attachment menu entry can stand for.
 */
package com.zomato.chatsdk.chatuikit.molecules.data

enum class AttachmentIcon {
    AUDIO,
    CAMERA,
    LIBRARY,
    CONTACT,
    LOCATION,
    PDF
}
