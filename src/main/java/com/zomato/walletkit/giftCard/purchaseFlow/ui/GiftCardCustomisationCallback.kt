/*
 * Applies fragment state to the gift card customisation screen's views, chosen by a case number
 * fixed at construction. Each call to invoke reads the payload for its case and updates the
 * fragment's adapter items, the billboard header (a Lottie animation, an image, or neither), the
 * scroll position, the error view, the background colour or the progress indicator. The shared
 * state lives on the fragment, and case 3 clears the fragment's pending-update flag once it has
 * run.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.animation.ValueAnimator
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.utils.ButtonViewBinder
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.lottie.LottieAnimationListener
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.walletkit.R
import kotlin.math.roundToInt

/**
 * The payload type depends on caseId: a Pair for 5, billboard info for 4, an error code for 1,
 * ColorData for 2, and a Boolean for any case number without its own branch.
 */
class GiftCardCustomisationCallback(val fragment: GiftCardCustomisationFragment, val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when(caseId) {
            5 -> {
                // The unchecked cast throws if the payload is not a Pair; the first value is the
                // item id and the second is its replacement.
                val pair = p1 as Pair<*, *>
                val id = pair.first
                val index = fragment.adapter?.items?.indexOfFirst {
                    (it as? IdentifiableData)?.id == id
                }

                // A detached fragment yields null here, so isActive is false and the adapter is
                // left unchanged.
                val container = if (fragment.isAdded)  fragment else null

                val isActive = container?.activity?.let {
                    !it.isFinishing && !it.isDestroyed
                } ?: false

                if(isActive) {
                    if (index != null) {
                        if (index != -1) {
                            fragment.adapter?.removeAt(index)
                            // The old row is removed first, so a second value that is not
                            // UniversalRvData leaves the row deleted with nothing inserted in its
                            // place.
                            val updatedItem = pair.second as? UniversalRvData
                            updatedItem?.let { fragment.adapter?.insert(index, it) }
                        }
                    }
                }

            }
            4 -> {
                val billboardData = p1 as SearchData.BillBoardInfo?

                if (billboardData != null) {
                    // A non-empty animation URL takes priority over a static image URL; with
                    // neither, the header is hidden and collapsed.
                    if (billboardData.image?.animationData?.themedAnimationData?.url.isNullOrEmpty().not()) {
                        val billboardImageData  = billboardData.image
                        val animationData = billboardImageData?.animationData?.themedAnimationData

                        fragment.billboardImage?.visibility = View.GONE
                        fragment.billboardLottie?.visibility = View.VISIBLE
                        fragment.billboardOverlayView?.visibility = View.VISIBLE
                        fragment.appBarLayout?.setExpanded(true)

                        // The status bar and header turn transparent and the back arrow turns
                        // white while the animated billboard is showing.
                        ButtonViewBinder.setStatusBarColor(
                            fragment.activity, ResourceUtils.getColorFromContext(
                                fragment.context,
                                R.color.color_transparent
                            )
                        )
                        fragment.headerContainer?.setBackgroundColor(
                            ResourceUtils.getColorFromContext(
                                fragment.context,
                                R.color.color_transparent
                            )
                        )
                        fragment.toolbarArrowBack?.setTextColor(
                            ResourceUtils.getColorFromContext(
                                fragment.context,
                                R.color.sushi_white
                            )
                        )

                        // If the animation data gives no usable background colour, white is used.
                        fragment.context?.let {
                            fragment.billboardLottie?.setBackgroundColor(
                                ViewUtils.getColorFromData(
                                    it, billboardImageData?.animationData?.bgColor
                                ) ?: ContextCompat.getColor(it, R.color.sushi_white)
                            )
                        }

                        // The height ratio falls back to the image aspect ratio, then to 1, which
                        // gives a square header.
                        val aspectRatio =
                            animationData?.heightRatio ?: billboardImageData?.aspectRatio ?: 1f

                        // For example, a screen 1080 px wide with a ratio of 1.5 gives a height of
                        // 720 px.
                        val animationHeight = (ViewUtils.getScreenWidth() / aspectRatio).roundToInt()
                        fragment.billboardLottie?.let { ImageUtils.setViewHeight(animationHeight, it) }
                        fragment.billboardLottie?.requestLayout()
                        fragment.billboardLottie?.setAnimationFromUrl(animationData?.url)

                        // A repeating animation without its own count loops forever; a
                        // non-repeating one plays once.
                        if (animationData?.repeat == true) {
                            fragment.billboardLottie?.repeatCount = animationData.repeatCount ?: LottieDrawable.INFINITE
                            fragment.billboardLottie?.repeatMode = ValueAnimator.RESTART
                        } else {
                            fragment.billboardLottie?.repeatCount = 0
                        }

                        // Listeners from an earlier billboard are cleared before play, so only the
                        // listener set below stays attached.
                        fragment.billboardLottie?.removeAllAnimatorListeners()
                        fragment.billboardLottie?.playAnimation()

                        fragment.billboardLottie?.setAnimatorListener(
                            LottieAnimationListener(
                                animationData
                            )
                        )
                        // If the animation fails to load, the static image path runs with the same
                        // image data.
                        fragment.billboardLottie?.setFailureListener {
                            billboardImageData?.let {
                                fragment.updateBillboard(it)
                            }
                        }
                        // The screen refreshes when the view's composition loads and again when
                        // the URL fetch completes.
                        fragment.billboardLottie?.addLottieOnCompositionLoadedListener {
                            fragment.onRefresh()
                        }
                        LottieCompositionFactory.fromUrl(fragment.context, animationData?.url)
                            .addListener {
                                fragment.onRefresh()
                            }
                    } else if (billboardData.image?.themedImageData?.url.isNullOrEmpty().not()) {
                        fragment.updateBillboard(billboardData.image)
                    } else {
                        fragment.billboardImage?.visibility = View.GONE
                        fragment.billboardLottie?.visibility = View.GONE
                        fragment.appBarLayout?.setExpanded(false)
                    }
                    // This refresh runs for all three header variants.
                    fragment.onRefresh()
                } else {
                    // With no billboard, the offset listener is detached, the header collapses,
                    // and the page colour and title replace it.
                    fragment.appBarLayout?.removeOnOffsetChangedListener(fragment.appBarOffsetListener)
                    fragment.appBarLayout?.setExpanded(false)
                    fragment.applyBackgroundColor(
                        fragment.viewModel?.getPageBgColorLD()?.value
                    )
                    fragment.headerTitle?.visibility = View.VISIBLE
                }
            }
            3 -> {
                // This runs only while an update is pending, and the flag is cleared after the
                // loop.
                if (fragment.hasPendingUpdate) {
                    val tabTitleId: String? = fragment.viewModel?.getTitleLD()?.value

                    fragment.adapter?.items?.forEachIndexed { index, item ->
                        if ((item as? IdentifiableData)?.id == tabTitleId) {
                            // The first position is null if the layout manager is not the span
                            // grid type, and then the immediate jump is skipped.
                            val first = (fragment.recyclerView?.layoutManager as? SpanLayoutConfigGridLayoutManager)
                                ?.findFirstCompletelyVisibleItemPosition()
                            if (first != null) {
                               // For example, index 10 with first visible 3 scrolls to 9; index 2
                               // with first visible 5 scrolls to 4.
                               fragment.recyclerView?.scrollToPosition(
                                    if (index > first) index - 1 else index + 2
                                )
                            }

                            // After 50 ms, the list always settles one row above the matching
                            // item.
                            fragment.handler.postDelayed({
                               fragment.recyclerView?.scrollToPosition(index - 1)
                            }, 50)
                        }
                    }
                    fragment.hasPendingUpdate = false
                }
            }
            1 -> {
                // A null error code hides the no-content view and passes type -1 to it.
                val errorCode = p1 as Int?
               fragment.noContentView?.visibility = if (errorCode != null) View.VISIBLE else View.GONE
               fragment.noContentView?.apply {
                    setNoContentViewType(errorCode ?: -1)
                    setRefreshButton(fragment.getString(R.string.retry_generic)) {
                       fragment.onRefresh()
                    }
                }
            }
            0 -> {
                // This rebinds the first TextFieldType2Data row; when the adapter or its items are
                // null, -1 is passed.
                val index = fragment.adapter?.items?.indexOfFirst { it is TextFieldType2Data }
                fragment.adapter?.notifyItemChanged(index ?: -1)
            }
            2 -> {
                fragment.applyBackgroundColor(p1 as ColorData?)
            }
            else -> {
                // Only the exact Boolean true shows the progress view; null or any other value
                // hides it.
                fragment.progressView?.visibility = if (p1 == true) View.VISIBLE else View.GONE
            }
        }
        // Every case returns Unit to satisfy the Function1 return type.
        return Unit
    }
}
