/*
 * Takes the visible fractions of the sticky and non-sticky parts. It reports the sticky fraction
 * to the callback, stores both fractions on the container, and recolors each item-level sticky row
 * that is bound. At full visibility a row gets its layout color. Below that, its color blends from
 * the row data's color toward the layout color.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays

import android.animation.ArgbEvaluator
import android.graphics.drawable.ColorDrawable
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import kotlin.reflect.MergedHelpers

internal class StickyBackgroundUpdater(val receiver: StickyHeaderContainer) : Function2<Float, Float, Unit> {

    override fun invoke(stickyVisiblePercentage: Float, nonStickyVisiblePercentage: Float) {

        receiver.stickyPositionChangeCallback?.onAlphaChanged(stickyVisiblePercentage)
        receiver.rvStickyItemVisiblePercentage = stickyVisiblePercentage
        receiver.visibleNonStickyPortionPercentage = nonStickyVisiblePercentage
        // Computed once before the loop; only the fully visible case uses it.
        val allStickyTransparent = MergedHelpers.areAllTransparent(receiver.itemLevelSticky)
        receiver.itemLevelSticky?.forEach { stickyData ->
            val newBgColor = when {
                // Fully visible: the layout color wins, falling back to transparent white only
                // when MergedHelpers.areAllTransparent reports all sticky items transparent.
                stickyVisiblePercentage >= 1f -> {
                    ColorUtils.parseColorOrDefault(
                        stickyData.layoutConfig?.bgColorHex,
                        R.color.transparent_white.takeIf { allStickyTransparent }
                            ?: R.color.sushi_white
                    )
                }

                else -> {
                    // Example: at 0.5, with a white data color and a black layout color, the blend
                    // is mid grey, and at 0 it is the data color. If the result is not an Int, the
                    // as? cast falls back to the layout color.
                    ArgbEvaluator().evaluate(
                        stickyVisiblePercentage,
                        ColorUtils.parseColorOrDefault(
                            (stickyData.data as? HasBgColorHex)?.bgColorHex,
                            R.color.color_white
                        ),
                        ColorUtils.parseColorOrDefault(
                            stickyData.layoutConfig?.bgColorHex,
                            R.color.sushi_white

                        )
                    ) as? Int ?: ColorUtils.parseColorOrDefault(
                        stickyData.layoutConfig?.bgColorHex,
                        R.color.sushi_white
                    )
                }
            }
            // A sticky item missing from mergedStickyList (index -1), or one without a bound
            // holder, is skipped.
            receiver.mergedStickyList.indexOf(stickyData)
                .takeIf { it >= 0 }
                ?.let { index ->
                    receiver.findViewHolderForAdapterPosition(index)?.itemView
                }?.apply {
                    val bg = background as? ColorDrawable
                    // Views that already show this color are not touched. A background that is not
                    // a ColorDrawable is always replaced.
                    if (bg?.color != newBgColor) setBackgroundColor(newBgColor)
                }
        }

    }
}
