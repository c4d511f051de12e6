package com.calvizo.calvizoCommonsKit.ui.snippets.ridertip

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Receives the rider tip snippet's clicks: a tip amount pill, with that pill's click action, and
 * the bottom tip button, with its default tip flag.
 */
interface RiderTipInteraction {
    fun onRiderTipAmountClicked(data: ActionItemData?)

    fun onTipRiderButtonClicked(clicked: Boolean?)
}
