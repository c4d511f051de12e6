/*
 * Builds exactly one ImageTextSnippetDataType13 for a BType55 widget, combining its image, click
 * actions, rounded-corner flag and per-side margins from the widget's data, action and
 * layoutConfig. Spacing is supplied as an anonymous SpacingConfiguration whose getters resolve the
 * layoutConfig margins to pixel offsets each time they are called.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.resolveSpacingDimen
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType55Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13

class BType55Type13Transformer : WidgetRvMapper<BType55Data> {
    /**
     * A ready imageData in the payload wins. Otherwise one is built from the image URL, taking its
     * background colour from bgColorData or, failing that, from the hex bgColor converted by
     * ColorUtils. With neither imageData nor image, the snippet has no image.
     */
    override fun toUniversalRvData(data: WidgetModel<out BType55Data>): List<UniversalRvData> = mutableListOf(
        ImageTextSnippetDataType13(
            imageData = data.data?.imageData ?: data.data?.image?.let { imageUrl ->
                ImageData(
                    url = imageUrl,
                    bgColor = data.layoutConfig?.bgColorData
                        ?: data.layoutConfig?.bgColor?.let { ColorUtils.hexToColorData(it) },
                    aspectRatio = data.layoutConfig?.aspectRatio?.toFloat()
                )
            },
            clickAction = if (data.action?.defaultUri != "None") {
                // Only the literal string None suppresses the click. A null action or null
                // defaultUri still produces an action whose deeplink is null.
                ActionItemData(actionData = CalvizoDeeplinkActionData(deeplink = data.action?.defaultUri))
            } else {
                null
            },
            secondaryClickActions = data.actions?.map {
                // Each secondary action keeps its type and data, and a null actions list leaves
                // this field null.
                ActionItemData(
                    actionType = it.type,
                    actionData = it.data
                )
            },
            imagewithRoundedCorners = data.data?.roundedCards == true,
            spacingConfiguration = object : SpacingConfiguration {
                // All four sides work the same way. A configured margin is resolved through
                // resolveSpacingDimen with the commons dimen_0 as its fallback, while a missing
                // margin uses this app's own dimen_0 resource. The chosen resource id is then
                // converted to a pixel offset.
                override fun getLeftSpacing(): Int =
                    ResourceUtils.getDimensionPixelOffset(
                        data.layoutConfig?.marginLeft
                            ?.resolveSpacingDimen(R.dimen.dimen_0)
                            ?: com.daldelia.quickdelivery.R.dimen.dimen_0
                    )

                override fun getRightSpacing(): Int =
                    ResourceUtils.getDimensionPixelOffset(
                        data.layoutConfig?.marginRight
                            ?.resolveSpacingDimen(R.dimen.dimen_0)
                            ?: com.daldelia.quickdelivery.R.dimen.dimen_0
                    )

                override fun getTopSpacing(): Int =
                    ResourceUtils.getDimensionPixelOffset(
                        data.layoutConfig?.marginTop
                            ?.resolveSpacingDimen(R.dimen.dimen_0)
                            ?: com.daldelia.quickdelivery.R.dimen.dimen_0
                    )

                override fun getBottomSpacing(): Int =
                    ResourceUtils.getDimensionPixelOffset(
                        data.layoutConfig?.marginBottom
                            ?.resolveSpacingDimen(R.dimen.dimen_0)
                            ?: com.daldelia.quickdelivery.R.dimen.dimen_0
                    )
            }
        ).apply {
            shouldRemoveStateListAnimator = true
        }
    )
}
