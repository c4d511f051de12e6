package com.zomato.ui.atomiclib.data.interfaces

/**
 * Data that can be selected in a group (chips, tabs, options); null until the server or the user
 * sets it.
 */
interface SelectableData {
    var isSelected: Boolean?
}
