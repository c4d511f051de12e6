/*
 * Exposes an optional click action for an implementing item.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface AccessibleItem {
    val clickAction: ActionItemData?
}
