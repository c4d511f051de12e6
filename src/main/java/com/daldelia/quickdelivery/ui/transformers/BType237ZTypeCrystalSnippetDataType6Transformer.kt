/*
 * Wraps one payload in a single crystal snippet carrying its title, subtitle, top-right button and
 * layout config. When a snippet config is present, its corner radii and highlight are copied onto
 * the snippet. A null payload yields an empty list; otherwise the list holds one item.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType237Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType237ZTypeCrystalSnippetDataType6Transformer : WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        val finalSnippets = ArrayList<UniversalRvData>()
        (model.data as BType237Data?)?.let {
            // The layout config is passed on as the payload sends it; SnippetLayoutConfig has no
            // margin of its own.
            val crystalSnippetDataType6 =
                CrystalSnippetDataType6(
                    title = it.title,
                    subtitle = it.subtitle,
                    topRightButton = it.rightButton,
                    layoutConfig = it.layoutConfig,
                ).apply {
                    // Runs right after construction. Without a snippetConfig, the radii, highlight
                    // and animator flag keep whatever the constructor set.
                    it.snippetConfig?.let { snippetConfig ->
                        topRadius = snippetConfig.topRadius
                        bottomRadius = snippetConfig.bottomradius
                        highlightData = snippetConfig.highlightData
                        // Set only together with the snippet config values, not for every snippet
                        // this transformer emits.
                        shouldRemoveStateListAnimator = true
                    }
                }
            finalSnippets.add(crystalSnippetDataType6)
        }
        return finalSnippets
    }
}
