/*
 * Turns a selectable widget into a single-select compound button group that contains exactly one
 * image-text button, or returns an empty list when the widget data is null. Every button field is
 * read from the widget data, including the checked and unchecked click actions and the layout
 * config converted with toLayoutConfigData. The top and bottom radii from snippetConfig are
 * applied twice: once to the button through its constructor, and once to the group after
 * construction.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.models.CompoundButtonSelectionType
import com.calvizo.calvizoCommonsKit.utils.extensions.toLayoutConfigData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType275Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType275Transformer : WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        val widgetHeader = ArrayList<UniversalRvData>()
        (data.data as BType275Data?)?.apply {
            // Inside apply, unqualified names such as titleData and snippetConfig read the widget
            // data's own properties.
            widgetHeader.add(
                CompoundButtonGroupSnippetDataType(
                    items = arrayListOf(
                        CompoundButtonDataTypeImageText(
                            titleData = titleData,
                            subtitle1Data = subtitle1Data,
                            rightText = rightText,
                            imageData = imageData,
                            buttonType = buttonType,
                            isChecked = isChecked,
                            isContainerClickable = isContainerClickable,
                            isClickable = isClickable,
                            subtitle1ClickAction = subtitle1ClickAction,
                            layoutConfigData = layoutConfig?.toLayoutConfigData(),
                            uncheckedClickAction = uncheckedClickAction,
                            checkedClickAction = checkedClickAction,
                            topRadius = snippetConfig?.topRadius,
                            bottomRadius = snippetConfig?.bottomradius
                            )
                            ),
                    selectionType = CompoundButtonSelectionType.SINGLE_SELECT
                ).apply {
                    topRadius = snippetConfig?.topRadius
                    bottomRadius = snippetConfig?.bottomradius
                }
            )
        }
        // The list holds only the group, so it has one item or none.
        return widgetHeader
    }
}
