/*
 * Maps a BType243 widget to one VideoBannerSnippetData that pairs its video with a deeplink
 * action.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoBannerSnippetData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType243Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType243ZTypeVideoBannerSnippetTransformer: WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<VideoBannerSnippetData> {
        // A null payload produces no items at all.
        val videoData = (data.data as BType243Data?) ?: return emptyList()
        // The deeplink uses the widget action's defaultUri, which is null when the widget has no
        // action.
        val videoBannerItem = VideoBannerSnippetData(
            videoData.videoData,
            ActionItemData(
                actionData = CalvizoDeeplinkActionData(data.action?.defaultUri)
            )
        )
        return listOf(videoBannerItem)
    }
}
