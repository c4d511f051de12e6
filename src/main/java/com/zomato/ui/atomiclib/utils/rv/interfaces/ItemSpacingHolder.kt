/*
 * Interface for items that carry a mutable, nullable ItemSpacing value.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.snippets.ItemSpacing

interface ItemSpacingHolder {
    var itemSpacing: ItemSpacing?
}
