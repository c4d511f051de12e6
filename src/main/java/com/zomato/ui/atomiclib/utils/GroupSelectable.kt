package com.zomato.ui.atomiclib.utils

interface GroupSelectable {
    fun isSelected(): Boolean?
    fun setSelected(selected: Boolean?)
    /**
     * A null group id is allowed, so grouping code must handle items with no group.
     */
    fun getGroupId(): String?
}
