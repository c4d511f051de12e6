/*
 * Holds the UI model for one aero bar, built either directly or from AeroBarApiData. When built
 * from AeroBarApiData, its image, text and icon are wrapped into ZImageData, ZTextData and
 * ZIconData. It is Serializable and carries BaseTrackingData. AeroBarViewHolder reads orderId,
 * cartId, orderState and position from it for click analytics.
 */
package com.calvizo.consumerappsdk.ui.aerobar

import com.calvizo.consumerappsdk.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

class AeroBarData(
    var image: ZImageData? = null,
    var title: ZTextData? = null,
    var subtitle: ZTextData? = null,
    var aerobarId: String? = null,
    val aeroBarType: AeroBarType? = null,
    var button: ButtonData? = null,
    var rightIcon: ZIconData? = null,
    var clickAction: ActionItemData? = null,
    var isRatingSnippetVisible: Boolean = false,
    var lottieUrl: String? = null,
    var cartId: String? = null,
    var orderId: String? = null,
    var orderState: String? = null,
    var position: Int? = null
) : BaseTrackingData(), Serializable {
    /**
     * Title and subtitle go through ZTextData.create with 23 and 12, and the right icon gets
     * R.color.sushi_grey_400 as its start colour. A null rating flag becomes false, and the
     * remaining fields are copied unchanged.
     */
    constructor(aeroBarApiData: AeroBarApiData) : this(
        ZImageData.fromImageData(aeroBarApiData.image),
        ZTextData.create(23, aeroBarApiData.title),
        ZTextData.create(12, aeroBarApiData.subtitle),
        aeroBarApiData.aerobarId,
        aeroBarApiData.aeroBarType,
        aeroBarApiData.button,
        ZIconData.create(aeroBarApiData.rightIcon, colorStartKeyRes = R.color.sushi_grey_400),
        aeroBarApiData.clickAction,
        aeroBarApiData.isRatingSnippetVisible ?: false,
        aeroBarApiData.lottieUrl,
        aeroBarApiData.cartId,
        aeroBarApiData.orderId,
        aeroBarApiData.orderState,
        aeroBarApiData.position
    ) {
        // Only this constructor copies tracking data from a source object; the primary constructor
        // does not call it.
        extractAndSaveBaseTrackingData(aeroBarApiData)
    }
}
