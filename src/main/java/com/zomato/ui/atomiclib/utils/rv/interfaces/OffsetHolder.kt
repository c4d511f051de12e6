package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * Data whose background or border decoration is drawn with an extra offset around the item.
 */
interface OffsetHolder {
    var shouldAddOffset: Boolean?
}
