/*
 * Exposes optional TagData carried by an implementing item.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.TagData

interface HasPayload {
    val tagData: TagData?
}
