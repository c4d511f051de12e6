/*
 * Builds one or two cart promo strips from a coupon widget, depending on its state. The "Use
 * Coupons" strip always comes first. Only in the "select" state does it get a button and the
 * bottom radius from the snippet config. In any other state, including null, a second strip
 * follows with the offer title, subtitle and a CTA, coloured green and blue for "applied" and red
 * otherwise. That second strip then takes the bottom radius, so the pair looks like one rounded
 * card.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripItemData
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType168Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class BType168ZTypeCartPromoStripTransformer: WidgetRvMapper<BType168Data> {
    override fun toUniversalRvData(data: WidgetModel<out BType168Data>): List<UniversalRvData> {
        val listOfObjects = mutableListOf<UniversalRvData>()

        val itemList = CartPromoStripData(
            CartPromoStripItemData(
                title = ZTextData.create(55,
                    TextData("Use Coupons", textSizeData = TextSizeData("extrabold", "500")),
                    colorId = R.color.sushi_grey_900),
                leftIcon = IconDataHolder.blueIcon,
                button =
                if(data.data?.state?.equals("select") == true) ButtonData().apply {
                    type = "text"
                    size = "medium"
                    color = ColorData("black", "500")
                    prefixIcon = IconData("")
                    clickAction = data.data?.clickAction
                } else null,
                state = if(data.data?.state?.equals("select") == true) "select" else null,
                clickAction = data.data?.clickAction
            ),
        )
        data.data?.snippetConfig?.let {
            // The top radius is always copied, since this strip is always the topmost row.
            itemList.topRadius = it.topRadius
            // Outside "select" the bottom radius is null, because the second strip below provides
            // the bottom corners.
            itemList.bottomRadius = if(data.data?.state?.equals("select") == true) it.bottomradius else null
            itemList.highlightData = it.highlightData
        }
        listOfObjects.add(itemList)

        // This check also passes for a null state, so a missing state still adds the offer strip
        // with red styling.
        if(data.data?.state?.equals("select") != true) {
            val headerCartPromoStripData = CartPromoStripData(
                CartPromoStripItemData(
                    title = ZTextData.create(45,
                        TextData(data.data?.title, textSizeData = TextSizeData("semibold", "300")),
                        colorId = if(data.data?.state == "applied") IconDataHolder.greenColor else {
                            IconDataHolder.red600Color
                        }),
                    subtitle = ZTextData.create(22,
                        TextData(data.data?.subtitle),
                        colorId = if(data.data?.state.equals("applied")) R.color.sushi_blue_500 else R.color.sushi_red_500),
                    button = ButtonData().apply {
                        // The CTA label falls back to "Change offer" when the widget supplies
                        // none.
                        text = data.data?.ctaText ?: "Change offer"
                        type = "text"
                        size = "regular"
                        color = ColorData("red", "500")
                    },
                    leftIcon = if(data.data?.state.equals("applied")) IconDataHolder.greenIcon else IconDataHolder.redIcon,
                    state = data.data?.state,
                    clickAction = data.data?.clickAction
                )
            )
            data.data?.snippetConfig?.let {
                // Only the bottom radius is applied here, because the top corners belong to the
                // first strip.
                headerCartPromoStripData.bottomRadius = it.bottomradius
            }

            listOfObjects.add(headerCartPromoStripData)
        }

        return listOfObjects
    }
}
