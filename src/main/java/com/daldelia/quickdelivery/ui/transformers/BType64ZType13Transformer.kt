/*
 * Turns one BType64 widget into a single ImageTextSnippetDataType13 card. Its visibleCards value
 * gives how many cards fit across, and its image aspect ratio comes from layoutConfig.
 * BType294GridLayoutTransformer sets layoutConfig.visibleCards on each child before calling this,
 * so the screen-width estimate is used only when that value is null.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import android.app.Application
import android.util.DisplayMetrics
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.devicedetails.DeviceDetails
import com.calvizo.devicedetails.extensions.getDisplayMetrics
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType64Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13

class BType64ZType13Transformer : WidgetRvMapper<BType64Data> {

    override fun toUniversalRvData(data: WidgetModel<out BType64Data>): List<UniversalRvData> {
        val visibleCardCount: Float = data.layoutConfig?.visibleCards?.toFloat() ?: run {
            // Derived from the screen width in dp divided by the card width
            val context: Application = DeviceDetails.applicationContext
            // For example, a screen width of 1080 with density 2.75 gives about 392.7, dividing by
            // the default width of 100 gives 3.93, and multiplying by 0.8 gives about 3.14 cards.
            val screenWidth = DeviceDetails.getScreenWidth(context)
            val displayMetrics: DisplayMetrics = context.getDisplayMetrics()

            (screenWidth / displayMetrics.density)
                .div(data.layoutConfig?.width?.toFloat() ?: 100f)
                .times(0.8f)
        }

        // Without an explicit aspect ratio, width over height is used, with 100 as the default for
        // either, so width 160 and height 200 give 0.8.
        val imageData = ImageData(
            url = data.data?.imageUrl ?: "",
            aspectRatio = data.layoutConfig?.aspectRatio?.toFloat() ?: ((data.layoutConfig?.width?.toFloat() ?: 100f) / (data.layoutConfig?.height?.toFloat() ?: 100f)),
        )

        // The click action is always created, even when defaultUri is null, and the shadow is
        // hidden unless the payload says otherwise.
        return mutableListOf(
            ImageTextSnippetDataType13(
                imageData = imageData,
                clickAction = ActionItemData(
                    actionData = CalvizoDeeplinkActionData(deeplink = data.action?.defaultUri)
                ),
                secondaryClickActions = null,
                shouldHideShadow = data.data?.shouldHideShadow ?: true,
                cornerRadius = data.data?.radius,
                imagewithRoundedCorners = false,
                spacingConfiguration = null
            ).apply {
                this.visibleCards = visibleCardCount
            }
        )
    }
}
