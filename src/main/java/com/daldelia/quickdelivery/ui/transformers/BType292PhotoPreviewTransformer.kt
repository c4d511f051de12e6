/*
 * Maps each thumbnail of a photo-preview widget to its own image-preview row and returns them as a
 * flat list, with no wrapping container. printType drives the layout: margins, padding,
 * placeholder colour, row aspect ratio and UIConfig are each picked by a when over it. Values 1
 * and 3 are special cases, and every other value shares the default branch. Each row also records
 * its index and an id built from printId.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BImagePreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.UIConfig
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType292Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

/**
 * Typed directly on BType292Data, so model.data needs no cast, unlike the sibling transformers.
 */
class BType292PhotoPreviewTransformer : WidgetRvMapper<BType292Data> {
    override fun toUniversalRvData(model: WidgetModel<out BType292Data>): List<UniversalRvData> {
        val itemsList = ArrayList<UniversalRvData>()
        model.data?.thumbnails?.forEachIndexed { index, item ->
            val spacing = when (item.printType) {
                1 -> 4
                else -> 8
            }

            val widthMargin = when (item.printType) {
                // Type 3 uses the same "0,8,0,8" string for both the width and height margins.
                // Every other type gets "8,8,0,0" for width and "8,0,0,8" for height.
                3 -> "0,8,0,8"
                else -> "8,8,0,0"
            }

            val heightMargin = when (item.printType) {
                3 -> "0,8,0,8"
                else -> "8,0,0,8"
            }

            val padding = when (item.printType) {
                3 -> "1,1,1,1"
                else -> "0,0,0,0"
            }

            // Type 1 and the default branch both resolve to white, so only type 3 differs, using
            // the green 100 colour as the sizing placeholder.
            val bgColor = when (item.printType) {
                1 -> ResourceUtils.getColor(R.color.sushi_white)
                3 -> ResourceUtils.getColor(R.color.sushi_green_100)
                else -> ResourceUtils.getColor(R.color.sushi_white)

            }
            // Only type 1 gets a fixed 0.7f ratio on the row. This is separate from
            // item.imageData.aspectRatio, which is copied onto the ImageData below.
            val aspectRatio = when (item.printType) {
                1 -> 0.7f
                else -> null
            }

            // Worked example: printType 3 gives UIConfig("1,1,1,1", 2, "0,8,0,8", "0,8,0,8") with
            // a green placeholder and fixed height. printType 5 falls to the default branch, with
            // zero padding, the extra "2,2,2,10" argument and wrap-content height.
            val config = when (item.printType) {
                1 -> UIConfig(padding, 1, widthMargin, heightMargin, sizingPlaceholder = bgColor, isHeightWrapContent = false)
                3 -> UIConfig(padding, 2, widthMargin, heightMargin, sizingPlaceholder = bgColor, isHeightWrapContent = false)
                else -> UIConfig(padding, 2, widthMargin, heightMargin, "2,2,2,10", sizingPlaceholder = bgColor, isHeightWrapContent = true)
            }
            // A new ImageData is built from five fields of item.imageData instead of passing the
            // item's own object.
            val carouselData = ImageData(
                url = item.imageData.url,
                height = item.imageData.height,
                width = item.imageData.width,
                clickAction = item.imageData.clickAction,
                aspectRatio = item.imageData.aspectRatio
            )

            val imageTitle = item.imageTitle

            val rvData = BImagePreviewSnippetData(
                image = carouselData,
                imageTitle = imageTitle,
                showLoader = item.showLoader,
                cornerRadius = item.cornerRadius,
                clickAction = item.clickAction,
                border = item.frameBorder,
                icon = item.topRightIcon,
                editButton = item.editButton,
                bottomContainerData = item.bottomContainerData,
                options = item.options,
                printId = item.printId,
                printType = item.printType,
                imageFrameElevation = item.imageFrameElevation,
                aspectRatio = aspectRatio,
                uiConfig = config,
                printMeta = item.printMeta,
                filePageCount = item.filePageCount
            )
            // Every row gets the same widget-level value, or 1.2f when the widget gives none.
            rvData.visibleCards = model.data?.visibleCards ?: 1.2f
            // Every thumbnail produces a row, so position matches the row's place in the returned
            // list.
            rvData.position = index
            rvData.identificationData = IdentificationData(item.printId.toString(), null)
            itemsList.add(rvData)
        }
        return itemsList
    }
}
