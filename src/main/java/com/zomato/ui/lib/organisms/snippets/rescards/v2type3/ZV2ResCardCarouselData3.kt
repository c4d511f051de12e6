/*
 * Card data that applies the base mapping, then passes the bottom carousel titles straight through
 * as info items and copies the image.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data

data class ZV2ResCardCarouselData3(
    override var imageData: ImageData? = null
) : ZV2ResCardData3(), HasBgColor {

    override fun setFromNetworkData(data: V2RestaurantCardDataType3) {
        super.setFromNetworkData(data)
        // The safe cast gives null infoItems when the titles are not a list.
        infoItems = data.bottomHorizontalCarouselTitles as? MutableList<InfoRailType4Data>
        imageData = data.imageData
    }
}
