/*
 * Maps each item of a BType52 widget to one V3ImageTextSnippetDataType19 grid cell, keeping item
 * order. A null data or items list yields an empty list. Each cell takes its image URL and aspect
 * ratio from the item, opens the item's deeplink on click, and lays out in a grid whose section
 * count is the widget's columnCount.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3Type19SnippetStateData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType52Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

class BType52ZType19V2Transformer : WidgetRvMapper<BType52Data> {
    override fun toUniversalRvData(model: WidgetModel<out BType52Data>): List<UniversalRvData> {
        return ArrayList<V3ImageTextSnippetDataType19>().apply {
            // A missing image gives an empty URL, the corner radius is fixed at 0, and a missing
            // columnCount falls back to a single section.
            model.data?.items?.forEachIndexed { position, it ->
                add(
                    V3ImageTextSnippetDataType19(
                        defaultStateData = V3Type19SnippetStateData(
                            imageData = ImageData(
                                url = it.image.orEmpty(),
                                aspectRatio = it.aspectRatio?.toFloat()
                            ),
                            clickAction = ActionItemData(
                                actionData = CalvizoDeeplinkActionData(
                                    deeplink = it.deeplink
                                )
                            ),
                            cornerRadius = 0
                        ),
                        spanLayoutConfig = SpanLayoutConfig.create(
                            sectionCount = model.data?.columnCount ?: 1,
                            layoutType = "grid"
                        )
                    ).apply {
                        // The position is the item's index in items, so the third item gets 2.
                        this.position = position
                        shouldRemoveStateListAnimator = true
                    }
                )
            }
        }
    }
}
