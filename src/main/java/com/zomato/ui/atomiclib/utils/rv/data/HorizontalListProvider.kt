package com.zomato.ui.atomiclib.utils.rv.data

/**
 * Groups whose children sit in a horizontal list; a null result means there are no items.
 */
interface HorizontalListProvider : RvItemGroup {
    val horizontalListItems: List<UniversalRvData>?
}
