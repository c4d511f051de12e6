/*
 * Debounces taps on a ZInfoRailType8 button to one every 400 ms. When the button state is on and
 * its data marks the action disabled (1), it shakes both image containers and goes no further;
 * otherwise it saves the current selection as the state's postback and sends the button data and
 * selection to the interaction.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type8

import android.view.View
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener

class InfoRailType8ClickListener2(private val snippet: ZInfoRailType8) : DebouncedOnClickListener(400) {

    override fun onDebouncedClick(v: View) {
        if (snippet.getButtonState() && snippet.currentState?.infoRailType8BottomContainer?.buttonData?.isActionDisabled == 1) {
            // Both animators are built once, on first need, and rebuilt together if either is
            // missing.
            if (snippet.leftShakeAnimator == null || snippet.rightShakeAnimator == null) {
                snippet.leftShakeAnimator = snippet.createShakeAnimator(snippet.leftImageContainer)
                snippet.rightShakeAnimator = snippet.createShakeAnimator(snippet.rightImageContainer)
            }
            // Cancelling first makes a tap during a shake restart it from the beginning.
            snippet.leftShakeAnimator?.cancel()
            snippet.rightShakeAnimator?.cancel()
            snippet.leftShakeAnimator?.start()
            snippet.rightShakeAnimator?.start()
            return
        }
        snippet.currentState?.currentSelectedItemPostBack = snippet.getCurrentSelectedState()
        val buttonData = snippet.currentState?.infoRailType8BottomContainer?.buttonData
        snippet.interaction?.onInfoRailType8ButtonClick(buttonData, snippet.getCurrentSelectedState())
    }
}
