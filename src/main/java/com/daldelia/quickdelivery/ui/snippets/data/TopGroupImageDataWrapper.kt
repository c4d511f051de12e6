/*
 * Copies a TopGroupImageDataWrapper's fields into a new TopGroupImageSnippetData for the top group
 * image snippet, turning the spacing and section settings into config objects along the way.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.top.TopGroupImageSnippetData
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

class TopGroupImageDataWrapper: BaseGroupImageDataWrapper() {
    /**
     * Fields are read from the data argument, not from this. If data is null or not a
     * TopGroupImageDataWrapper, the result is a TopGroupImageSnippetData holding only its own
     * defaults.
     */
    override fun transformToCuratedData(data: UniversalRvData?): TopGroupImageSnippetData {
        return TopGroupImageSnippetData().apply {
            (data as? TopGroupImageDataWrapper)?.let {
                title = it.title
                subtitle = it.subtitle
                bgImage = it.bgImage
                groupedItem = it.groupedItem
                topImage = it.topImage
                topImageLayoutConfig =
                    CommonUtils.createPaddingConfig(it.topImageSpacing)
                // Set again further down; cardBgColorHex is used only when bgColor is null.
                bgColorHex = it.bgColor
                bottomText = it.bottomTextData
                cornerRadius = it.cornerRadius
                clickAction = it.clickAction
                secondaryClickActions = it.secondaryClickActions
                // Built only when sectionCount is non-null, so a missing count leaves
                // spanLayoutConfig null. A count of 0 is still passed to SpanLayoutConfig.create,
                // along with layoutType as given.
                spanLayoutConfig = it.sectionCount?.let { sectionCount ->
                    SpanLayoutConfig.create(
                        sectionCount,
                        it.layoutType
                    )
                }
                visibleCards = it.visibleCards
                bgConfig = it.bgConfig
                subtitleSpacing = it.subtitleSpacing
                topBgColorHex = it.topBgColorHex
                separator = it.separator
                titleSpacing = it.titleSpacing
                // bgColor takes precedence; cardBgColorHex is the fallback when bgColor is null.
                bgColorHex = it.bgColor ?: it.cardBgColorHex
            }
        }
    }
}
