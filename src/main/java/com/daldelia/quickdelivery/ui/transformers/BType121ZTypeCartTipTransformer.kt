/*
 * Turns a BType121Data payload into two rows, returned in order: a header, then a tip-selection
 * snippet. The header takes the snippet config's top radius and the tip snippet takes its bottom
 * radius, and both rows share the payload's bgColor. The header's identity id gets a "_header"
 * suffix, while the tip snippet reuses the widget identity as is, so the two rows carry different
 * identification data.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.ui.snippets.bTipSnippet.BTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.HeaderType4Data
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType121Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.media.Media
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType121ZTypeCartTipTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        val dataItem = data.data as BType121Data?

        val resultList = mutableListOf<UniversalRvData>()
        // bgMedia falls back to an image Media built from backgroundImage when only that is set,
        // and padding defaults to "12,12,12,12" when headerPadding is null.
        resultList.add(
            HeaderType4Data(
                title = dataItem?.header,
                subtitle = dataItem?.subHeader,
                leftMedia = dataItem?.leftMedia,
                rightMedia = dataItem?.rightMedia,
                bgMedia = dataItem?.bgMedia
                    ?: dataItem?.backgroundImage?.let { Media(type = "image", mediaData = ImageData(it)) },
                padding = dataItem?.headerPadding ?: "12,12,12,12",
                bgColor = dataItem?.bgColor
            ).apply {
                this.topRadius = dataItem?.snippetConfig?.topRadius
                // A null identity or id still produces a string here, "null_header", through
                // string interpolation.
                identificationData =
                    IdentificationData("${data.identity?.id}_header", null)
            }
        )

        resultList.add(
            BTipSnippetData(
                rightButton = dataItem?.rightButtonData,
                pills = dataItem?.let { dataItem ->
                    val isSelected =
                        dataItem.pillButtonData?.firstOrNull { it.textfield == null && it.amount == dataItem.defaultTipAmount } != null
                    // The default amount is passed to the pills only when no pill without a text
                    // field already matches it and it is not 0.0. For example, with pills 10, 20
                    // and 30, a default of 20.0 gives null, while 25.0 passes 25.0 through. A null
                    // pill list leaves isSelected false.
                    val defaultTipAmount =
                        dataItem.defaultTipAmount?.takeIf { isSelected.not() && it != 0.0 }
                    // Null pillButtonData gives null pills, not an empty list.
                    dataItem.pillButtonData?.map {
                        // Every pill receives the same currency and text1, so the default amount
                        // reaches all of them or none.
                        it.toZPillViewData(
                            currency = dataItem.currency,
                            text1 = defaultTipAmount
                        )
                    }
                },
                bgColor = dataItem?.bgColor,
                selectedState = dataItem?.selectedState?.let {
                    BTipSnippetData.SelectedPillState(
                        bgColor = it.bgColor,
                        borderColor = it.borderColor
                    )
                },
                unSelectedState = dataItem?.unselectedState?.let {
                    // The unselected colors are carried in the same SelectedPillState type as the
                    // selected ones.
                    BTipSnippetData.SelectedPillState(
                        bgColor = it.bgColor,
                        borderColor = it.borderColor
                    )
                },
                saveTipText = dataItem?.tipCheckBoxData?.title,
                isSaveTipCheckboxSelected = dataItem?.tipCheckBoxData?.isChecked
            ).apply {
                // The bottom radius closes the rounded shape that the header's top radius opens.
                this.bottomRadius = dataItem?.snippetConfig?.bottomradius
                identificationData = data.identity
            }
        )
        return resultList
    }
}
