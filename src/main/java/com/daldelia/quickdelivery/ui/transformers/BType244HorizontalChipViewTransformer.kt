/*
 * Turns a horizontal chip widget into list rows. Each item in horizontalItemList is converted by
 * BType245ChipViewTransformer, and the resulting chips are gathered into one
 * BHorizontalContainerData. The container's background comes from the layout's hex bgColor, and an
 * optional text separator follows the container.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipWidgetData
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType244Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType244HorizontalChipViewTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {

        val chips = mutableListOf<UniversalRvData>()
        val data = model.getData<BType244Data>()
        // If the data or its list is null, chips stays empty, but the container row is still
        // added, so the result always has at least one element. Each item must be a WidgetModel,
        // or the cast throws.
        data?.horizontalItemList?.forEach {
            chips.addAll(
                BType245ChipViewTransformer().toUniversalRvData(it as WidgetModel<ChipWidgetData>)
            )
        }

        val universalRvData = mutableListOf<UniversalRvData>()
        universalRvData.add(
            BHorizontalContainerData(
                chips,
                bgColor = model.layoutConfig?.bgColor?.let { ColorUtils.hexToColorData(hexColorString = it) }
            )
        )

        // The separator is appended after the container, so the result holds either one or two
        // rows.
        model.layoutConfig?.bottomSeparator?.let {
            universalRvData.add(ZSeparatorWithTextData(it))
        }
        return universalRvData
    }
}
