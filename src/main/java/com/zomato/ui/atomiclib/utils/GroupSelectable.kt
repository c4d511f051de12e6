package com.zomato.ui.atomiclib.utils

/**
 * An item that is selected within a group of items: selecting one item of a group unselects the
 * others of the same [groupId].
 */
interface GroupSelectable {
    var isSelected: Boolean?

    /**
     * A null group id is allowed, so grouping code must handle items with no group.
     */
    val groupId: String?
}
