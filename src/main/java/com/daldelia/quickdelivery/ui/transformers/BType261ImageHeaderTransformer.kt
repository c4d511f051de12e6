/*
 * Builds a header row for a BType261 widget from one of two input shapes. A prepared heading with
 * text wins, and its title, subtitle, icons, images, click action and corner radii are passed
 * through as given. Otherwise, a non-empty plain title leads to a header assembled from raw fields
 * with fixed fonts, colours, padding and a deeplink action. With neither, the widget contributes
 * no rows, so the result holds zero or one header.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.toLayoutConfigData
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType261Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType261ImageHeaderTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        val headerData = (model.data as BType261Data?)?.heading
        // A heading whose text is null or empty falls through to the plain-title branch instead of
        // rendering an empty title.
        return if (headerData != null && !headerData.text.isNullOrEmpty()) {
            listOf(
                ImageTextDataTypeHeader(
                    titleData = headerData,
                    subtitleData = model.data.subHeading,
                    rightAnimationData = model.data.rightAnimationData,
                    rightIconData = model.data.topRightIcon,
                    rightIcon2Data = model.data.midRightIcon,
                    bgImageData = model.data.bgImage,
                    clickAction = model.data.clickAction,
                    layoutConfigData = model.layoutConfig?.toLayoutConfigData(),
                    imageData = model.data.leftImage
                ).apply {
                    // A missing snippetConfig leaves both radii null.
                    topRadius = (model.data as BType261Data?)?.snippetConfig?.topRadius
                    bottomRadius = (model.data as BType261Data?)?.snippetConfig?.bottomradius
                    bgColor = model.data.bgColor
                }
            )
        } else if (model.data?.title?.isNotEmpty() == true) {
            val widgetData = model.data
            // In this branch the model's layout background colour is used only as the card
            // background; the inner container colour is fixed further down.
            val bgColorInternal =
                model.layoutConfig?.bgColor?.let { ColorUtils.hexToColorData(it) }
            // The left image appears only when a URL exists, and it is drawn as a circle with a
            // light grey border.
            val leftImage = if (widgetData.imageUrl != null) {
                ImageData(
                    url = widgetData.imageUrl,
                    type = ImageType.CIRCLE,
                    border = Border(colors = arrayListOf(ColorData("grey", "100")))
                )
            } else null
            val headingInternal = TextData(
                text = widgetData.title,
                fontData = TextSizeData("bold", "400")
            )
            val subTitle1Internal = TextData(
                text = widgetData.subtitle1,
                fontData = TextSizeData("medium", "200")
            )
            // The icon is built even when rightIcon is null, and it always gets a fixed black
            // colour and font size.
            val midRightIcon = IconDataV2().apply {
                _code = widgetData.rightIcon
                color = ColorData(color = "black", shade = "900")
                fontSize = "500"
            }
            val bgContainerData = ColorData(color = "indigo", shade = "050")
            // Every header from this branch gets a click action that wraps the widget's deeplink.
            val clickAction = ActionItemData(
                actionData = CalvizoDeeplinkActionData(widgetData.deeplink)
            )
            // Only the top radius is applied in this branch; the bottom radius is left at the
            // header's default.
            val topRadius = widgetData.snippetConfig?.topRadius
            // Padding is fixed on all four sides. In this branch model.layoutConfig contributes
            // nothing but the background colour.
            val headerLayoutConfig = LayoutConfigData(
                paddingTop = R.dimen.sushi_spacing_extra,
                paddingBottom = R.dimen.sushi_spacing_extra,
                paddingStart = R.dimen.sushi_spacing_extra,
                paddingEnd = R.dimen.sushi_spacing_extra
            )
            listOf(
                ImageTextDataTypeHeader(
                    imageData = leftImage,
                    titleData = headingInternal,
                    subtitleData = subTitle1Internal,
                    rightIcon2Data = midRightIcon,
                    clickAction = clickAction,
                    bgColor = bgContainerData,
                    layoutConfigData = headerLayoutConfig,
                    cardBgColorData = bgColorInternal
                ).apply {
                    // Inside apply, the local val of the same name shadows the header's property,
                    // so the qualifier is needed to assign the value to the header.
                    this.topRadius = topRadius
                }
            )
        } else {
            // Reached when data is null, or when both the heading text and the title are empty.
            emptyList()
        }
    }
}
