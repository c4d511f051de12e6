package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A selectable snippet that carries the action to run when it is the one chosen.
 */
interface HasImageData {
    val payload: ActionItemData?
}
