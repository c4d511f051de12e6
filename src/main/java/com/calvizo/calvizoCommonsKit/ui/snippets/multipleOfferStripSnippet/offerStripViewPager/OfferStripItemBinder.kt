/*
 * Configures one indicator or tag view, chosen by mode. Modes 0 and 1 set a ThreeDotIndicator's
 * count and position. Any other mode styles a CalvizoTextView as a white size-40 label on a
 * rounded, colored background with a stroke. OfferStripPageListener hands instances to the
 * indicator stubs through setData.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.offerStripViewPager

import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.customviews.ThreeDotIndicator
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * x and y are read according to mode. In mode 0, x is the card count and y the index; in mode 1 it
 * is the reverse. In any other mode, x is a string resource and y a color resource.
 */
internal class OfferStripItemBinder(
    private val x: Int,
    private val y: Int,
    private val mode: Int
) : (Any?) -> Unit {

    /**
     * The cast throws ClassCastException if p1 is not the view type that the mode expects.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            // Example: x = 5 and y = 2 call updateIndicator with 5, then setPositionAndCount(2,
            // 5).
            0 -> {
                (p1 as ThreeDotIndicator).run {
                    ThreeDotIndicator.updateIndicator(this, this@OfferStripItemBinder.x)
                    setPositionAndCount(this@OfferStripItemBinder.y, this@OfferStripItemBinder.x)
                }
            }
            // Makes the same calls as mode 0, but with the fields swapped, in reverse order, and
            // with an extra layout config. Example: x = 2 and y = 5 call setPositionAndCount(2,
            // 5), then updateIndicator with 5.
            1 -> {
                (p1 as ThreeDotIndicator).run {
                    setPositionAndCount(this@OfferStripItemBinder.x, this@OfferStripItemBinder.y)
                    ThreeDotIndicator.updateIndicator(this, this@OfferStripItemBinder.y, LayoutConfigData(0, 0, R.dimen.sushi_spacing_mini, R.dimen.sushi_spacing_mini))
                }
            }
            else -> {
                (p1 as CalvizoTextView).run {
                    bindTextDataWithDefaults(
                        ZTextData.create(
                            textData = TextData(ResourceUtils.getString(this@OfferStripItemBinder.x)),
                            size = 40,
                            color = R.color.sushi_white
                        )
                    )
                    ViewUtils2.setRoundedBackgroundWithStroke(
                        this,
                        ResourceUtils.getColor2(this@OfferStripItemBinder.y),
                        ViewUtils2.getCornerRadii(
                            CornerRadiusData(null, null, null, null, true),
                            ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_micro).toFloat()
                        ),
                        ResourceUtils.getColor2(R.color.tag_background_transparency),
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_femto),
                        null,
                        null
                    )
                }
            }
        }
    }
}
