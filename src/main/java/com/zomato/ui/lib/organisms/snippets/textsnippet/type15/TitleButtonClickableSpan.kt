/*
 * A clickable span that acts for the title's suffix button of a ZTextSnippetType15. On each tap it
 * reads the snippet's current data, records analytics when the bridge is set, then passes the
 * button's action to the snippet's interaction. It draws without an underline.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type15

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.lib.init.UiLibBridge

class TitleButtonClickableSpan(val textSnippet: ZTextSnippetType15) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Tracking runs only once the bridge has been set up
        if (UiLibBridge.delegate != null) {
            AnalyticsTrackingProvider().trackWithDataProvider(
                trackingDataProvider = textSnippet.currentData?.titleData?.suffixButton
            )
        }
        // This callback runs whether or not tracking ran. It receives null when currentData,
        // titleData or suffixButton is missing.
        textSnippet.interaction?.onTextSnippetType15TitleButtonClicked(
            actionItemData = textSnippet.currentData?.titleData?.suffixButton?.clickAction
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // super applies the link styling, which includes an underline. The underline is turned off
        // afterwards so the text keeps the other link styling.
        ds.isUnderlineText = false
    }
}
