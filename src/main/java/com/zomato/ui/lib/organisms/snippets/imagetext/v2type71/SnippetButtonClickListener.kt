/*
 * Handles taps on the type 71 snippet's button. When a UI library delegate is set, it first sends
 * the button data for tracking; it then passes the button's click action to the snippet's
 * interaction, if any.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type71

import android.view.View

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.lib.init.UiLibBridge

class SnippetButtonClickListener(private val snippet: ZV2ImageTextSnippetType71) : DebouncedOnClickListener(500) {
    override fun onDebouncedClick(v: View) {
        if (UiLibBridge.delegate != null) {
            val buttonData = snippet.data?.v2Type71BottomContainer?.buttonData
            val trackingProvider = AnalyticsTrackingProvider()
            trackingProvider.trackWithDataProvider(buttonData)
        }
        snippet.interaction?.onV2Type71ButtonClick(snippet.data?.v2Type71BottomContainer?.buttonData?.clickAction)
    }
}
