/*
 * Turns a BType214 widget model into a single ordered-list snippet, filling title, subtitle,
 * details and an optional call to action. It then copies corner radii and highlight from the
 * snippet config. Ready-made heading text is preferred, and plain strings are styled here as the
 * fallback.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCancellationPolicy.OrderedListData
import com.daldelia.quickdelivery.base.action.blinkitaction.OpenInBrowserData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType214Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

class Btype214OrderedListTransformer : WidgetRvMapper<BType214Data> {

    /**
     * Always returns one item, even when the model has no data. In that case title and subtitle
     * are text objects with null text, and the other fields are null.
     */
    override fun toUniversalRvData(data: WidgetModel<out BType214Data>): List<UniversalRvData> {
        val widgetData = data.data
        // Heading and subheading are used when present. Otherwise the plain title and subtitle get
        // bold 300 and medium 200 text sizes.
        return listOf(
            OrderedListData(
                title = widgetData?.heading ?: TextData(text = widgetData?.title, textSize = TextSizeData("bold", "300")),
                subtitle = widgetData?.subHeading ?: TextData(text = widgetData?.subtitle, textSize = TextSizeData("medium", "200")),
                details = widgetData?.details,
                cta = widgetData?.cta?.run {
                    // The cta's action string becomes the URL that opens in a browser. A missing
                    // cta leaves the snippet with no call to action.
                    val openInBrowserData = OpenInBrowserData(url = action)
                    OrderedListData.Cta(
                        ctaText = ctaText,
                        action = ActionItemData(actionData = openInBrowserData)
                    )
                }
            ).apply {
                // Without a snippet config, the radii and highlight keep the snippet's own
                // defaults.
                widgetData?.snippetConfig?.let {
                    topRadius = it.topRadius
                    bottomRadius = it.bottomradius
                    highlightData = it.highlightData
                }
            }
        )
    }
}
