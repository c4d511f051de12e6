/*
 * Builds one feature-description snippet from a BType224Data payload: an optional image from
 * imgUrl, a styled title, and one styled text line per detail string. It always returns a list
 * holding that single snippet.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.ui.snippets.typeFeatureDescription.FeatureDescriptionData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType224Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType224FeatureDescriptionTransformer : WidgetRvMapper<BaseWidgetData> {

    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<FeatureDescriptionData> {
        // The payload is cast to BType224Data, and a null payload or null imgUrl leaves the image
        // null.
        val imageData =
            (data.data as BType224Data?)?.imgUrl?.let {
                ZImageData.fromImageData(
                    imageData = ImageData(
                        url = it,
                    )
                )
            }
        // The title wrapper is always created, even when the payload's title is null.
        val title =
            ZTextData.create(
                57,
                textData =
                TextData(
                    data.data?.title,
                ),
            )
        val descriptionList: List<String>? = data.data?.details
        // Null details become an empty list, so no lines appear. Each string gets the same grey
        // 900 colour and style code.
        val universalDetails = descriptionList.orEmpty().map {
            ZTextData.create(
                13,
                textData =
                TextData(
                    text = it,
                    color = ColorData(
                        "grey",
                        "900"
                    ),
                )
            )
        }
        val descriptionData = FeatureDescriptionData(
            img = imageData,
            title = title,
            details = universalDetails,
        )
        // The result always has exactly one element.
        return arrayListOf(
            descriptionData
        )
    }
}
