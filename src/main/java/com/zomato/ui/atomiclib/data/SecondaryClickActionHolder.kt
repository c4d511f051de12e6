package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Used to get the secondary click action of an object
 */
interface SecondaryClickActionHolder {
    /**
     * Returns null when the object has no secondary action.
     */
    val secondaryClickAction: ActionItemData?
}
