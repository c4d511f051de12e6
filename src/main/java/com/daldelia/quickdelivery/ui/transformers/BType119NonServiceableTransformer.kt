/*
 * Builds a single NonServiceableData row from a BType119Data payload. The title and subtitle
 * become ZTextData with fixed type codes. The image URL is wrapped in ImageData only when present,
 * so a missing URL hands null to ZImageData.fromImageData. The remaining positional constructor
 * parameters are passed as null.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeNonServiceable.NonServiceableData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType119Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType119NonServiceableTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        val dataItem = data.data as BType119Data?

        return listOf(
            NonServiceableData(
                title = ZTextData.create(27, text = dataItem?.title),
                subtitle = ZTextData.create(13, text = dataItem?.subtitle),
                null,
                imageURL = ZImageData.fromImageData(dataItem?.imageUrl?.run { ImageData(this) }),
                null,
                null
            )
        )
    }
}
