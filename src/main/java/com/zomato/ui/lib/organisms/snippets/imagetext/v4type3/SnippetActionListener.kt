/*
 * Callbacks that receive click actions from the whole snippet view and from each of its icon
 * chips.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type3

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface SnippetActionListener {
    fun onSnippetViewClicked(actionItemData: ActionItemData?)
    fun onCustomIconViewClicked(actionItemData: ActionItemData?)
}
