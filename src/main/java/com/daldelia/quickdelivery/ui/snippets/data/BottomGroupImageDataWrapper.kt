/*
 * Converts a parsed bottom group image wrapper into a BottomGroupImageSnippetData by copying
 * fields one by one. Along the way it turns spacing strings and the section count into layout
 * configs.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.bottom.BottomGroupImageSnippetData
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

class BottomGroupImageDataWrapper : BaseGroupImageDataWrapper() {
    /**
     * Reads from data, not from this. When data is null or not a BottomGroupImageDataWrapper, the
     * default BottomGroupImageSnippetData is returned unchanged.
     */
    override fun transformToCuratedData(data: UniversalRvData?): BottomGroupImageSnippetData {
        val finalData = BottomGroupImageSnippetData()
        val dataWrapper = data as? BottomGroupImageDataWrapper
        dataWrapper?.let {
            finalData.title = dataWrapper.title
            finalData.subtitle = dataWrapper.subtitle
            finalData.bgImage = dataWrapper.bgImage
            finalData.groupedItem = dataWrapper.groupedItem
            finalData.topImage = dataWrapper.topImage
            finalData.topImageLayoutConfig = CommonUtils.createPaddingConfig(dataWrapper.topImageSpacing)
            finalData.bgColorHex = dataWrapper.bgColor
            finalData.bottomText = dataWrapper.bottomTextData
            finalData.cornerRadius = dataWrapper.cornerRadius
            finalData.clickAction = dataWrapper.clickAction
            finalData.secondaryClickActions = dataWrapper.secondaryClickActions
            // Built only when sectionCount is present. For example, 2 gives
            // SpanLayoutConfig.create(2, layoutType) even if layoutType is null, and a missing
            // count leaves the config null.
            finalData.spanLayoutConfig = dataWrapper.sectionCount?.let { SpanLayoutConfig.create(it, dataWrapper.layoutType) }
            finalData.visibleCards = dataWrapper.visibleCards
            finalData.bgConfig = dataWrapper.bgConfig
            finalData.subtitleSpacing = dataWrapper.subtitleSpacing
            finalData.topBgColorHex = dataWrapper.topBgColorHex
            finalData.separator = dataWrapper.separator
            finalData.titleSpacing = dataWrapper.titleSpacing
            // Runs after the earlier bgColorHex assignment and decides the final value: bgColor
            // wins, otherwise cardBgColorHex is used. So bgColor null with cardBgColorHex
            // "#FFFFFF" gives "#FFFFFF".
            finalData.bgColorHex = dataWrapper.bgColor ?: dataWrapper.cardBgColorHex
        }
        return finalData
    }
}
