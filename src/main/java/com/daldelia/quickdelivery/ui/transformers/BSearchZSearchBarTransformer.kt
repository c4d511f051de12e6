/*
 * Maps a widget model to a single search bar row for a recycler list. The bar gets a fixed border
 * width of 6 and a white selection color. Tapping it opens the default deeplink of the widget's
 * action.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBarData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class BSearchZSearchBarTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        // Returns a one-element list that reads only the model's action, not its data or objects;
        // a null action yields a null deeplink.
        return mutableListOf(
            QdSearchBarData(
                borderWidth = 6,
                clickAction = ActionItemData(
                    actionData = CalvizoDeeplinkActionData(
                        deeplink = data.action?.defaultUri
                    )
                ),
                selectionColorData = ColorData("white", "900")
            )
        )
    }
}
