/*
 * Lets an item report whether it is currently selected.
 */
package com.zomato.ui.lib.data.interfaces

interface SelectionState {
    fun isSelected(): Boolean
}
