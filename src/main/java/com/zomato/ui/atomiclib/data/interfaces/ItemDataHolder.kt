package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Item data with a second subtitle line below the subtitle, drawn with a shadow when
 * [shouldAddShadow] is true.
 */
interface ItemDataHolder {
    var secondarySubtitleData: TextData?
    var shouldAddShadow: Boolean?
}
