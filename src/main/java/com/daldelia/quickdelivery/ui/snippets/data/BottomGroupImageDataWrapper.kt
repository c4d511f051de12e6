package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.bottom.BottomGroupImageSnippetData
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

class BottomGroupImageDataWrapper : BaseGroupImageDataWrapper() {
    /**
     * This always returns a fresh BottomGroupImageSnippetData. When data is null or another
     * wrapper type, nothing is copied and the result keeps its own defaults.
     */
    override fun transformToCuratedData(data: UniversalRvData?): BottomGroupImageSnippetData {
        val finalData = BottomGroupImageSnippetData()
        val s = data as? BottomGroupImageDataWrapper
        s?.let {
            finalData.title = s.title
            finalData.subtitle = s.subtitle
            finalData.bgImage = s.bgImage
            finalData.groupedItem = s.groupedItem
            finalData.topImage = s.topImage
            // The spacing string is turned into a padding config here, so the snippet receives a
            // layout config rather than the raw text.
            finalData.topImageLayoutConfig = CommonUtils.createPaddingConfig(s.topImageSpacing)
            finalData.bgColorHex = s.bgColor
            finalData.bottomText = s.bottomTextData
            finalData.cornerRadius = s.cornerRadius
            finalData.clickAction = s.clickAction
            finalData.secondaryClickActions = s.secondaryClickActions
            // A span config is built only when sectionCount is present. A layoutType without a
            // sectionCount is dropped.
            finalData.spanLayoutConfig = s.sectionCount?.let { SpanLayoutConfig.create(it, s.layoutType) }
            finalData.visibleCards = s.visibleCards
            finalData.bgConfig = s.bgConfig
            finalData.subtitleSpacing = s.subtitleSpacing
            finalData.topBgColorHex = s.topBgColorHex
            finalData.separator = s.separator
            finalData.titleSpacing = s.titleSpacing
            finalData.bgColorHex = s.bgColor ?: s.cardBgColorHex
        }
        return finalData
    }
}
