/*
 * Handles clicks for type 23 snippets, and the type fixed at construction picks the action. Type 0
 * tracks the button and reports a button click. Type 1 toggles between the default and expanded
 * image when the image data allows expansion, and otherwise reports a snippet click. All other
 * types report a snippet click to the snippet's interaction callback.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type23

import android.view.View
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.lib.init.UiLibBridge

class SnippetClickListener(
    val snippet: ZV2ImageTextSnippetType23, private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val trackingProvider: TrackingProvider? = AtomicLibInit.getTrackingProvider()
                if (trackingProvider != null) {
                    (trackingProvider as AnalyticsTrackingProvider).trackWithDataProvider(snippet.data?.button)
                }
                snippet.interaction?.onV2ImageTextSnippetType23ButtonClicked(snippet.data, true)
            }
            1 -> {
                val shouldExpand = snippet.data?.imageData?.shouldExpand == true
                if (shouldExpand) {
                    // The old value is read before flipping, so false shows the expanded image and
                    // true shows the default.
                    val isExpanded = snippet.data?.imageData?.isExpanded ?: false
                    snippet.data?.imageData?.isExpanded = !isExpanded
                    if (isExpanded) {
                        snippet.bindDefaultImage(animate = false)
                    } else {
                        snippet.bindExpandedImage(animate = false)
                    }
                } else {
                    // A non-expandable image acts like a whole-snippet click.
                    trackData()
                    snippet.interaction?.onV2ImageTextSnippetType23Clicked(snippet.data, false)
                }
            }
            // Type 2 forwards the click without tracking.
            2 -> snippet.interaction?.onV2ImageTextSnippetType23Clicked(snippet.data, false)
            else -> {
                trackData()
                snippet.interaction?.onV2ImageTextSnippetType23Clicked(snippet.data, false)
            }
        }
    }

    private fun trackData() {
        // This tracks the whole snippet data, unlike type 0, and only when a UiLibBridge delegate
        // is set.
        if (UiLibBridge.delegate != null) {
            AnalyticsTrackingProvider().trackWithDataProvider(snippet.data)
        }
    }
}
