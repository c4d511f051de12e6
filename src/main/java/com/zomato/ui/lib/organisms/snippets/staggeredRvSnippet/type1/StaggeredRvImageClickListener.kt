/*
 * Click listener attached to each image-text item of the staggered list. On a click it records
 * analytics for the clicked data when UiLibBridge has a delegate, then passes the item's click
 * action to the host view's interaction.
 */
package com.zomato.ui.lib.organisms.snippets.staggeredRvSnippet.type1

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3

internal class StaggeredRvImageClickListener(private val view: StaggeredRvType1, private val item: UniversalRvData) : ImageTextClickListener {
    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        if (UiLibBridge.delegate != null) {
            AnalyticsTrackingProvider().trackWithDataProvider(data)
        }
        // The cast holds because StaggeredRvType1 creates this listener only for
        // ImageTextSnippetDataType3 items; any other item type would throw ClassCastException
        // here.
        view.interaction?.onStaggeredRvSnippetType1itemClicked((item as ImageTextSnippetDataType3).clickAction)
    }
}
