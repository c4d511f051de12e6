/*
 * Turns a suggested-keywords widget payload into one keyword snippet per keyword, for a horizontal
 * list. Each keyword is mapped in order to a snippet with a fixed title and subtitle style, an
 * optional image, an optional deeplink click and its index as position. When the payload, its
 * suggestedKeywords or its keywords are null, an empty list comes back.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType140Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType140ZTypeHorizontalSuggestedKeywordsTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        val retval = ArrayList<UniversalRvData>()
        // The cast accepts null, so a missing payload just yields no snippets, while a payload of
        // another non-null type would throw a ClassCastException.
        val suggestedKeywords = ((data.data as BType140Data?)?.suggestedKeywords)
        suggestedKeywords?.keywords?.forEachIndexed { index, keyword  ->
            val imageData = (keyword.imageData) ?: keyword.imageUrl?.let {
                if (it.isNotEmpty()) {
                    ImageData(it)
                } else {
                    null
                }
            }

            val richTitleData = keyword.richTitle
            val titleData = TextData(
                text = richTitleData,
                color = ColorData("black", "800"),
                font = TextSizeData("semibold", "400"),
                maxLines = 1
            )

            val subtitleData = TextData(
                text = keyword.subtitle,
                color = ColorData("grey", "500"),
                font = TextSizeData("medium", "300"),
                maxLines = 1
            )

            // A click action is built only when keywordData.data and its url are both present,
            // with the action type copied from keywordData; any other case leaves the snippet
            // without a click action.
            val actionData = keyword.keywordData.data?.let {
                if(it.url != null) {
                    ActionItemData(
                        actionType = keyword.keywordData.type,
                        actionData = CalvizoDeeplinkActionData(deeplink = it.url)
                    )
                } else {
                    null
                }
            }
            val snippet = ImageTextSnippetDataTypeSuggestedKeywords(
                textData = titleData,
                subtitle = subtitleData,
                imageData = imageData,
                buttonData = null,
                clickAction = actionData,
                secondaryClickActions = null,
                cornerRadius = 8
            )
            // Position mirrors the keyword's index, so the third keyword gets position 2.
            snippet.position = index
            retval.add(snippet)
        }
        return retval
    }
}
