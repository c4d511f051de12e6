/*
 * View-state callback bound to one scratch-card view holder, where only onViewHidden does
 * anything.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1

import android.view.View
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.utils.ViewStateListener

class MastHeadScratchCardListener(
    private val vh: MastHeadScratchCardType1VH
) : ViewStateListener {
    override fun onViewShown(v: View) {}

    override fun onViewHidden(v: View) {
        // The view holder clears this flag on ON_PAUSE, so a hide after a pause reports nothing.
        if (vh.getCurrentData()?.shouldTriggerAppearAnimation == true) {
            AtomicLibInit.createTrackingProvider()?.trackWithDataProvider(vh.getCurrentData())
            // The action falls back to the snippet's second bottom button when the masthead has no
            // click action of its own.
            vh.interaction?.handleMastHeadScratchCardClickEvent(
                vh.getCurrentData()?.clickAction ?: vh.getCurrentData()?.scratchCardData?.bottomContainer?.button2Data?.clickAction,
                vh.getCurrentData()
            )
        }
    }

    override fun onViewUpdated(v: View) {}
}
