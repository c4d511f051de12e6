package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType237Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

/**
 * Wraps one BType237 payload in a crystal snippet; a null payload gives an empty list.
 */
class BType237ZTypeCrystalSnippetDataType6Transformer : WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        val finalSnippets = ArrayList<UniversalRvData>()
        (model.data as BType237Data?)?.let {
            // The copied layout config has its margin forced to zero; the source config object is
            // not modified.
            val crystalSnippetDataType6 =
                CrystalSnippetDataType6(
                    subtitle1Data = it.title,
                    null,
                    null,
                    null,
                    null,
                    snippetTitleData = it.subtitle,
                    null,
                    rightButtonData = it.rightButton,
                    layoutConfigData =
                        it.layoutConfig?.copy(
                            margin = "0,0,0,0",
                        ),
                ).apply {
                    // Radii, highlight and the animator flag are applied only when snippetConfig
                    // is present; without it the snippet keeps its defaults.
                    it.snippetConfig?.let { snippetConfig ->
                        setTopRadius(snippetConfig.topRadius)
                        setBottomRadius(snippetConfig.bottomradius)
                        setHighlightData(snippetConfig.highlightData)
                        shouldRemoveStateListAnimator = true
                    }
                }
            finalSnippets.add(crystalSnippetDataType6)
        }
        return finalSnippets
    }
}
