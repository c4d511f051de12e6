/*
 * Maps a BType144 widget model to one promise-time image-text snippet with a left image, a bold
 * title and a grey subtitle. Background colors come from the layout config. Each color field
 * replaces a white or missing value with a fixed default, and each does it in its own way.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType144Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.lib.R
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class Zomato_BType144ZTypePromiseTimeTransformer : WidgetRvMapper<BType144Data> {

    override fun toUniversalRvData(data: WidgetModel<out BType144Data>): List<UniversalRvData> {
        val widgetData = data.data
        // The image URL falls back to a fixed default image when the icon URI is empty or missing.
        // The image background uses the config color, or a fixed hex color when that is white or
        // absent. Title color is parsed from hex when present, otherwise it is black 900. The
        // layout config passes eight positional values: all are zero except one macro and two base
        // spacings.
        return listOf(
            ImageTextSnippetDataTypePromiseTime(
                leftImageData = ImageData(
                    url = widgetData?.iconUri?.takeUnless { it.isNullOrEmpty() } ?: "https://cdn.shop.example/assets/ui/live_order/delivery_scooter.png",
                    aspectRatio = data.layoutConfig?.aspectRatio?.toFloat(),
                    bgColor = ColorUtils.hexToColorData(data.layoutConfig?.bgColor?.takeUnless { it == "#FFFFFF" } ?: "#EDF4FF"),
                ),
                titleData = TextData(
                    text = widgetData?.title,
                    textSize = TextSizeData("bold", "400"),
                    color = widgetData?.titleColor?.run { ColorUtils.hexToColorData(this) } ?: ColorData("black", "900")
                ),
                subtitleData = TextData(
                    text = widgetData?.subtitle,
                    textSize = TextSizeData("medium", "200"),
                    color = ColorData("grey", "700")
                ),
                // A white background falls back to the default blue; no background color leaves it unset
                bgColor = data.layoutConfig?.bgColor?.let {
                    // backgroundColor below works differently: it keeps white as given and uses
                    // blue 100 only when no color is set. So "#FFFFFF" gives bgColor blue 100 but
                    // leaves backgroundColor white.
                    if (it != "#FFFFFF") ColorUtils.hexToColorData(it) else ColorData("blue", "100")
                },
                backgroundColor = data.layoutConfig?.bgColor?.run { ColorUtils.hexToColorData(this) }
                    ?: ColorData("blue", "100"),
                layoutConfigData = LayoutConfigData(0, 0, 0, 0, R.dimen.sushi_spacing_macro, 0, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base),
            ).apply {
                shouldRemoveStateListAnimator = true
            }
        )
    }
}
