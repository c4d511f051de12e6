/*
 * Builds the rows for a text block widget: an optional top separator, one text item with a large
 * title and a subtitle, and an optional bottom separator, in that order, so the returned list
 * holds one to three rows. Title and subtitle styling come from the payload's widgetConfig when
 * set, with fixed fonts and colours as fallbacks. Margins and background come from the
 * WidgetModel's own layoutConfig.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.toLayoutConfigData
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType145Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType145ZTypeZTextViewItemRendererDataTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        val retval = ArrayList<UniversalRvData>()
        (data.data as BType145Data?)?.widgetConfig?.topSeparator?.let {
            retval.add(
                SnippetConfigSeparatorType(
                    type = it.type,
                    colorData = it.color
                )
            )
        }
        // A ready-made richTitleTextData is used as is; otherwise the title is built from
        // richTitle, capped at one line.
        val topData = ZTextData.create(
            textSize = 36,
            textData = data.data?.richTitleTextData ?: TextData(
                text = data.data?.richTitle,
                textSize = data.data?.widgetConfig?.title?.font
                    ?: TextSizeData("semibold", "600"),
                color = data.data?.widgetConfig?.title?.color
                    ?: ColorData("black", "900"),
                maxLines = 1
            )
        )

        // Without a payload there is no subtitle item at all, rather than an empty one.
        val bottomData = data.data?.let {
            ZTextViewItemData(
                text = TextData(
                    text = it.subTitle,
                    textSize = it.widgetConfig?.subtitle?.font
                        ?: TextSizeData("medium", "200"),
                    color = it.widgetConfig?.subtitle?.color
                        ?: ColorData("grey", "600")
                )
            )
        }

        // When layoutConfig is absent the title gets only a bottom margin of sushi_spacing_extra,
        // bgColor is parsed from a hex string only when one is given, and maxLines falls back to
        // Int.MIN_VALUE when richTitleTextData gives none.
        val itemRendererData = ZTextViewItemRendererData(
            textViewItemData = ZTextViewItemData(
                textData = topData,
                layoutConfigData = data.layoutConfig?.toLayoutConfigData() ?: LayoutConfigData(
                    marginBottom = R.dimen.sushi_spacing_extra
                )
            ),
            subtitleTextViewItemData = bottomData,
            bgColor = data.layoutConfig?.bgColor?.let {
                ColorUtils.hexToColorData(it)
            },
            maxLines = data.data?.richTitleTextData?.maxLines
                ?: Int.MIN_VALUE
        )
        retval.add(itemRendererData)
        // The bottom separator is appended after the text row so it comes beneath it in the list.
        data.data?.widgetConfig?.bottomSeparator?.let {
            retval.add(
                SnippetConfigSeparatorType(
                    type = it.type,
                    colorData = it.color
                )
            )
        }
        return retval
    }
}
