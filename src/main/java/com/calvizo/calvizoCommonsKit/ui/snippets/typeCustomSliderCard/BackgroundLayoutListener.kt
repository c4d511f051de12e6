/*
 * Applies the slider card's background and layout config once the view has been laid out. On its
 * first layout change it unregisters itself and builds corner radii from the card data. It then
 * paints the view holder with bgColor as both fill and stroke, and applies layoutConfigData.
 * CustomSliderCardVH registers it whenever setData runs before layout has settled.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard

import android.view.View
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.CustomSliderCardData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

class BackgroundLayoutListener(
    private val data: CustomSliderCardData,
    private val vh: CustomSliderCardVH
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first makes this a one-shot listener, so later relayouts of v don't
        // repaint with this data.
        v.removeOnLayoutChangeListener(this)

        val bnComputedCR = ViewUtils2.buildCornerRadii(
            data.cornerRadiusData,
            ViewUtils2.dpToPxFloat(data.cornerRadii ?: 0f)
        )

        // Paints vh, not the v passed in; an unresolvable bgColor falls back to ZERO_VALUE for
        // both fill and stroke.
        ViewUtils2.setBackgroundWithStroke(
            vh,
            ViewUtils2.resolveColorOrNull(vh.context, data.bgColor)?.toInt()
                ?: CustomSliderCardVH.ZERO_VALUE,
            bnComputedCR,
            ViewUtils2.resolveColorOrNull(vh.context, data.bgColor)?.toInt()
                ?: CustomSliderCardVH.ZERO_VALUE,
            ResourceUtils.getDimensionPixelOffset2(R.dimen.dimen_0),
            null,
            null
        )

        ViewUtils2.applyLayoutConfig(vh, data.layoutConfigData)
    }
}
