/*
 * Turns the app bar's scroll offset into header styling for one of two gift card fragments, picked
 * by the mode given at construction. Each callback works out how far the bar has collapsed, from 0
 * when expanded to 1 when fully collapsed. It then reads and writes views and fields on the
 * fragment it casts to. Mode 0 restyles the customisation header on every offset and stores the
 * fraction back on the fragment. Any other mode blends the landing header colour on every offset,
 * but switches the title, button, elevation and status bar only when the collapsed or expanded
 * state changes. The fragment must be the type its mode expects, or the cast throws.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import androidx.core.graphics.ColorUtils

import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.utils.setStatusBarColor
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.resolveColorToken
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.walletkit.R

import kotlin.math.abs
import kotlin.math.roundToInt

// mode 0 drives the customisation page header, any other mode the landing page header
class GiftCardAppBarOffsetListener(
    private val fragment: BaseFragment,
    private val mode: Int,
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(
        appBarLayout: AppBarLayout,
        verticalOffset: Int,
    ) {
        when (mode) {
            0 ->
                with(fragment as GiftCardCustomisationFragment) {
                    // Returns early only when an adapter exists and holds zero items; a null
                    // adapter does not stop the update.
                    if (adapter?.items?.size == 0) return
                    val verticalOffSetRange = appBarLayout.totalScrollRange
                    // A zero scroll range counts as fully collapsed. Otherwise the fraction is the
                    // absolute offset over the range, so an offset of -150 in a range of 300 gives
                    // 0.5.
                    val scrollFraction =
                        if (verticalOffSetRange == 0) {
                            1f
                        } else {
                            abs(verticalOffset.toFloat()) / verticalOffSetRange
                        }
                    // Maps the fraction onto an alpha of 0..255; 0.5 gives 127.5, which rounds to
                    // 128.
                    val opacity = (255 * scrollFraction).roundToInt()
                    // Uses the page background colour from the view model, falling back to the
                    // secondary background token when there is no context or the lookup yields
                    // nothing.
                    val bgColor =
                        context?.let {
                            resolveColorData(it, viewModel?.getPageBgColorLD()?.value)
                        } ?: resolveColorToken(context, ColorToken.COLOR_BACKGROUND_SECONDARY)
                    val finalColor = ColorUtils.setAlphaComponent(bgColor, opacity)
                    headerTitle?.alpha = scrollFraction
                    billboardOverlayView?.setBackgroundColor(finalColor)

                    // Only the fully expanded position, offset 0, restarts the billboard. Any
                    // other offset pauses the lottie if it is running.
                    if (verticalOffset == 0) {
                        applyBillboardAnimation()
                    } else if (billboardLottie?.isAnimating == true) {
                        billboardLottie?.pauseAnimation()
                    }
                    // Strictly above half collapsed uses the light status bar and default text
                    // colour. At exactly 0.5 it stays on the dark branch with white text.
                    if (scrollFraction > 0.5f) {
                        setStatusBarTheme(CurrentStatusBar.LIGHT)
                        toolbarArrowBack?.let {
                            it.setTextColor(
                                resolveColorToken(
                                    it.context,
                                    ColorToken.COLOR_TEXT_DEFAULT,
                                ),
                            )
                        }

                        // The button takes the colour of the first entry in the header's button
                        // list, with white as the fallback.
                        button?.setTextColor(
                            context?.let {
                                resolveColorData(
                                    it,
                                    getListItemOrNull(0, viewModel?.getHeaderLD()?.value?.buttonList)?.color,
                                )
                            } ?: ResourceUtils.getColorFromContext(context, R.color.sushi_color_white),
                        )
                    } else {
                        setStatusBarTheme(CurrentStatusBar.DARK)
                        toolbarArrowBack?.setTextColor(ResourceUtils.getColorFromContext(context, R.color.sushi_white))
                        button?.setTextColor(ResourceUtils.getColorFromContext(context, R.color.sushi_color_white))
                    }
                    // Stores the latest fraction on the fragment for its own later use.
                    this.scrollFraction = scrollFraction
                }

            else ->
                with(fragment as GiftCardLandingPageFragment) {
                    if (adapter?.items?.size == 0) return
                    val activity = activity
                    // Skips the update once the activity is gone, since the status bar colour
                    // below is set on the activity.
                    if (activity == null || activity.isFinishing || activity.isDestroyed) return
                    val total = appBarLayout.totalScrollRange
                    val fraction =
                        if (total == 0) {
                            1f
                        } else {
                            abs(verticalOffset.toFloat()) / total
                        }
                    val evaluator by evaluatorLazy
                    // Blends the fragment's start and end colours by the fraction. The result is
                    // cast to Int, so the evaluator must return one.
                    val evaluated =
                        evaluator.evaluate(
                            fraction,
                            startColor,
                            endColor,
                        ) as Int
                    headerBackground?.setBackgroundColor(evaluated)
                    setStatusBarColor(activity, evaluated)

                    // Only an exact fraction of 1 counts as collapsed; every smaller value takes
                    // the expanded branch.
                    if (fraction == 1f) {
                        // The state guard makes the title fade, button colour, elevation and
                        // status bar change run once per transition instead of on every scroll
                        // frame.
                        if (appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                            appBarState = AppBarStateChangeListener.State.COLLAPSED
                            // Cancels any running title animation so a fade-in and a fade-out
                            // never run together. Fade-in takes 300 ms and fade-out 50 ms.
                            titleAnimator?.cancel()
                            val title = titleView
                            if (title != null) {
                                val animator = AnimatorUtil.fadeIn(title, 300L)
                                titleAnimator = animator
                                animator.start()
                            }
                            button?.setTextColor(ResourceUtils.getColorFromContext(context, R.color.sushi_black))
                            elevatedView?.elevation = ResourceUtils.getDimension(R.dimen.dimen_10)
                            updateStatusBar(CurrentStatusBar.LIGHT)
                        }
                    } else {
                        if (appBarState != AppBarStateChangeListener.State.EXPANDED) {
                            appBarState = AppBarStateChangeListener.State.EXPANDED
                            titleAnimator?.cancel()
                            val title = titleView
                            if (title != null) {
                                val animator = AnimatorUtil.fadeOut(title, 50L)
                                titleAnimator = animator
                                animator.start()
                            }
                            button?.setTextColor(ResourceUtils.getColorFromContext(context, R.color.sushi_white))
                            updateStatusBar(CurrentStatusBar.DARK)
                            elevatedView?.elevation = ResourceUtils.getDimension(R.dimen.dimen_0)
                        }
                    }
                }
        }
    }
}
