/*
 * Pairs an optional type string with an item's list data; either may be null.
 */
package com.zomato.ui.lib.organisms.galleryView

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class BaseGalleryItemData(
    val type: String? = null,
    var itemData: UniversalRvData? = null,
) : Serializable
