/*
 * Base class for address-form list items. It carries an integer type code taken from the constants
 * below; the tag items in this package use 4 and 5.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

abstract class BaseAddressFieldData(val type: Int) : UniversalRvData {
    companion object {
        const val ITEM_HEADER = 1
        const val ITEM_TEXT_FIELD = 2
        const val ITEM_TAG_FIELD = 3
        const val ITEM_TAG_ITEM = 4
        const val ITEM_TAG_ITEM_WITH_TEXT = 5
    }
}
