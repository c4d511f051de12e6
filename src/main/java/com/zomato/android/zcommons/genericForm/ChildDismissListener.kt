/*
 * Single-method callback interface, usable as a lambda, that receives optional ActionItemData.
 */
package com.zomato.android.zcommons.genericForm

import com.zomato.ui.atomiclib.data.action.ActionItemData

fun interface ChildDismissListener {
    fun onChildDismissAction(actionItemData: ActionItemData?)
}
