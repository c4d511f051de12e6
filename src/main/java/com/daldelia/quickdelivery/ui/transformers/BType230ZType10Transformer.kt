/*
 * Turns one widget payload into a single image-text snippet. The title and subtitle become styled
 * text that differs only in color. The image URL becomes an 80 by 80 image. A fixed cell height
 * comes from a dimension resource.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType230Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType230ZType10Transformer : WidgetRvMapper<BaseWidgetData> {
    /**
     * Always returns a one-element list, even when the payload is null; the snippet then simply
     * carries null texts.
     */
    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        // A null payload gives a null widgetData, so every field read below is null; a non-null
        // payload of another class makes the cast throw ClassCastException.
        val widgetData = data.data as BType230Data?
        val titleTextData =
            ZTextData.create(
                textType = 24,
                textData = TextData(text = widgetData?.title),
                color = R.color.sushi_black,
            )
        // Uses the same text type as the title; only the color resource differs.
        val subtitleTextData =
            ZTextData.create(
                textType = 24,
                textData = TextData(text = widgetData?.subtitle),
                color = R.color.sushi_grey_600,
            )
        // The size is fixed whatever the source image is, and a missing URL becomes an empty
        // string rather than null.
        val imageType = ImageData(url = widgetData?.imageUrl ?: "", width = 80, height = 80)
        val layoutConfigData =
            LayoutConfigData(cellHeight = R.dimen.qd_padding_6)
        // The seven positional nulls fill parameters between subtitle and layoutConfigData, so
        // their order must match the constructor.
        return mutableListOf(
            ZV2ImageTextSnippetDataType30(
                image = imageType,
                title = titleTextData,
                subtitle = subtitleTextData,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                layoutConfigData = layoutConfigData,
            ),
        )
    }
}
