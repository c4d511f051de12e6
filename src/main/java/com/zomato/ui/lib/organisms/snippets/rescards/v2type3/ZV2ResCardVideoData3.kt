/*
 * Card data that applies the base mapping and bottom titles, then keeps the video from the first
 * media carousel entry, if there is one.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import java.io.Serializable

class ZV2ResCardVideoData3(var videoData: NetworkVideoData? = null) : ZV2ResCardData3(), Serializable {

    override fun setFromNetworkData(data: V2RestaurantCardDataType3) {
        super.setFromNetworkData(data)
        infoItems = data.bottomHorizontalCarouselTitles as? MutableList<InfoRailType4Data>
        // Only index 0 is read; a missing entry or media that is not NetworkVideoData leaves
        // videoData null.
        videoData = getListItemOrNull(0, data.mediaCarousel)?.mediaContent?.mediaData as? NetworkVideoData
    }
}
