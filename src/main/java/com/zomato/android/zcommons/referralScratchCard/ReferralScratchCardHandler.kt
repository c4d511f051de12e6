package com.zomato.android.zcommons.referralScratchCard

import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.BlockerItemData

// Type 0 resolves the blocker's action; any other type attaches the scroll listener to the content list.
class ReferralScratchCardHandler(val fragment: ReferralScratchCardFragment, val type: Int) : kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            // A null argument or a blocker whose data is not an ActionItemData passes a null
            // action, and p1 must be a BlockerItemData or null or the cast throws.
            0 -> fragment.handleClickAction((p1 as BlockerItemData?)?.blockerData as? ActionItemData, FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null)
            else -> {
                // Each call adds another listener and never removes one, so repeated calls stack
                // duplicate scroll listeners.
                fragment.contentRecyclerView.addOnScrollListener(ScratchCardScrollListener(fragment))
            }
        }
    }
}
