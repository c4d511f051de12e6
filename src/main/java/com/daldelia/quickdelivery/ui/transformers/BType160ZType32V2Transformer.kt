/*
 * Turns an order-details widget into a list of restaurant-card rows for a recycler view: one
 * summary row, then one row per invoice. When reschedule info is present, the summary row shows
 * the reschedule text and each invoice row carries the order heading instead. Without reschedule
 * info, the summary row shows the heading and the invoice rows carry no heading. The companion
 * helpers build the heading string and its styled text, and both the summary branch and the
 * invoice rows use them.
 */
package com.daldelia.quickdelivery.ui.transformers

import android.content.Context
import android.util.TypedValue
import android.view.ContextThemeWrapper
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ExternalDeeplinkActionData
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.daldelia.quickdelivery.R.style
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.orderdetails.BType160Data
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R.attr
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4

class BType160ZType32V2Transformer : WidgetRvMapper<BType160Data> {
    /**
     * The result always starts with the summary row, so its size is one plus the number of
     * invoices, or exactly one when invoices is null.
     */
    override fun toUniversalRvData(data: WidgetModel<out BType160Data>): List<UniversalRvData> {
        val itemList = mutableListOf<UniversalRvData>()
        itemList.add(
            V2RestaurantCardDataType4(
                title = TextData(text = "Order summary",
                    textSizeData = TextSizeData("medium",
                        "800")),
                subtitle1 = if (data.data?.orderRescheduleInfo != null) {
                    // Reschedule heading and description are joined with " - ", for example
                    // "Delivery moved" and "New slot 6 PM" give "Delivery moved - New slot 6 PM".
                    val text =
                        "${data.data?.orderRescheduleInfo?.headingText} - ${data.data?.orderRescheduleInfo?.descriptionText}"
                    // The colour name is read from the app theme's themeColorName attribute
                    val themedContext: Context = ContextThemeWrapper(AtomicLibInit.context, style.QDBaseTheme)
                    val typedValue = TypedValue()
                    // Passing true resolves references, so typedValue holds the final string
                    // rather than a pointer to another resource.
                    themedContext.theme.resolveAttribute(attr.themeColorName, typedValue, true)
                    TextData(
                        text = text,
                        color = ColorData(typedValue.string.toString(), null),
                        maxLines = 2,
                        textSizeData = TextSizeData("regular", "200")
                    )
                } else {
                    // Without reschedule info the order heading moves up into the summary row.
                    createHeadingData(buildHeadingText(data))
                }
            )
        )
        // map is used only to loop here, and its returned list is dropped; rows are appended to
        // itemList in invoice order.
        data.data?.invoices?.map {
            itemList.add(
                V2RestaurantCardDataType4(
                    null,
                    null,
                    null,
                    if (data.data?.orderRescheduleInfo != null) {
                        // The heading appears under each invoice only in the reschedule case,
                        // because the summary row is then taken by the reschedule text.
                        createHeadingData(buildHeadingText(data))
                    } else {
                        null
                    },
                    null,
                    null,
                    null,
                    null,
                    false,
                    ButtonData().apply {
                        // A trailing space is appended to the invoice label, and the suffix icon
                        // is placed after it.
                        text = it.text.plus(" ")
                        font = TextSizeData("regular", "300")
                        color = CommonUtils.getAccentColorData()
                        suffixIcon = (IconData(""))
                        // Tapping the button opens the invoice's own deeplink through a deeplink
                        // action.
                        clickAction = ActionItemData(
                            actionType = "deeplink",
                            actionData = ExternalDeeplinkActionData(deeplink = it.deeplink)
                        )
                    },
                    null,
                    null
                )
            )
        }
        return itemList
    }

    companion object {
        /**
         * The description is appended only for cancelled orders, matched case-insensitively:
         * "Order Cancelled" with "Refund started" gives "Order Cancelled - Refund started", while
         * "Delivered" stays "Delivered". A null model gives null.
         */
        fun buildHeadingText(data: WidgetModel<out BType160Data>): String? {
            return if (data.data?.headingText?.contains("cancelled",
                    true) == true
            ) {
                "${data.data?.headingText} - ${data.data?.descriptionText}"
            } else {
                data.data?.headingText
            }
        }

        /**
         * Text containing "cancelled" in any case is coloured red 500. Other text, or null, keeps
         * the default colour. Up to three lines are shown.
         */
        fun createHeadingData(text: String?): TextData {
            return TextData(text = text,
                textSizeData = TextSizeData("regular", "200"),
                color = if (text?.contains("cancelled", true) == true) {
                    ColorData(color = "red", shade = "500")
                } else {
                    null
                },
                maxLines = 3)
        }
    }
}
