/*
 * A LinearLayout that wraps a single ZLottieAnimationView and shows itself inside a PopupWindow,
 * placed vertically relative to an anchor view. The constructor builds the child and the popup
 * once. Callers set the anchor through setAnchorView and then call show. show reads the anchor's
 * screen position and picks a y coordinate from the requested LottieWrapperPosition. It then opens
 * the popup and plays the animation, dismissing the popup when the animation ends.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.lottieOverlay

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.calvizo.base.core.extensions.isContextDestroyed
import com.calvizo.calvizoCommonsKit.base.gms.SnippetHeightHelper
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.utils.extensions.loadLottieAnimation
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData

class LottieOverlayWrapper : LinearLayout {

    companion object {
        const val DEFAULT_OFFSET = 0
    }

    /**
     * The setter is renamed on the JVM so its signature does not clash with the explicit
     * setAnchorView(View) below.
     */
    @set:JvmName("setAnchorViewValue")
    var anchorView: View? = null
    val lottieView: ZLottieAnimationView
    /**
     * Renamed on the JVM so the generated getter does not clash with getLottieViewHeight().
     */
    @get:JvmName("getLottieViewHeightValue")
    private val lottieViewHeight by lazy {
        ResourceUtils.getDimensionPixelSize(R.dimen.size_28)
    }
    /**
     * Reused buffer filled by getLocationOnScreen, where index 1 is the anchor's top y. If
     * anchorView is null it keeps its last values, which start at 0.
     */
    private val anchorLocation = intArrayOf(0, 0)
    val popupWindow: PopupWindow

    constructor(ctx: Context) : this(ctx, null) {}
    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0) {}
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        ctx,
        attrs,
        defStyleAttr
    ) {
        lottieView = ZLottieAnimationView(context).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        addView(lottieView)
        // The popup spans the full width and wraps its height, and it is not focusable. With
        // isTouchable false, touches are not consumed by the overlay.
        popupWindow = PopupWindow(
            this,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false
        ).apply {
            isOutsideTouchable = true
            isTouchable = false
        }
        SnippetHeightHelper.setHeight(lottieViewHeight, lottieView)
        // Hidden until show makes it visible.
        lottieView.visibility = View.GONE
    }

    /**
     * Returns the anchor's last measured height, or 0 when there is no anchor.
     */
    private fun getAnchorViewHeight(): Int = when {
        anchorView != null -> anchorView?.measuredHeight ?: DEFAULT_OFFSET
        else -> DEFAULT_OFFSET
    }

    private fun getLottieViewHeight(): Int = lottieViewHeight

    fun show(
        tooltipPosition: LottieWrapperPosition,
        animationData: AnimationData,
        onAnimationCancel: (Animator) -> Unit = {},
        onAnimationEnd: (Animator) -> Unit = {}
    ) {
        // Nothing is positioned or played once the context is destroyed.
        if (context.isContextDestroyed()) return

        anchorView?.getLocationOnScreen(anchorLocation)

        // Vertical screen position of the overlay, measured from the anchor's top edge
        val y = when (tooltipPosition) {
            LottieWrapperPosition.LOTTIE_BOTTOM_FROM_ANCHOR_TOP -> {
                // For example, an anchor top at 500 with this view measured at 120 gives 380, so
                // the overlay's bottom meets the anchor's top.
                anchorLocation[1] - measuredHeight
            }
            LottieWrapperPosition.LOTTIE_BOTTOM_FROM_ANCHOR_BOTTOM -> {
                // With an anchor height of 80, the same numbers give 460, so the overlay's bottom
                // lines up with the anchor's bottom.
                anchorLocation[1] - measuredHeight + getAnchorViewHeight()
            }
            LottieWrapperPosition.LOTTIE_TOP_FROM_ANCHOR_TOP -> {
                anchorLocation[1]
            }
            LottieWrapperPosition.LOTTIE_TOP_FROM_ANCHOR_BOTTOM -> {
                val offset = getAnchorViewHeight()
                anchorLocation[1] + offset
            }
            LottieWrapperPosition.LOTTIE_CENTER_WITH_ANCHOR_CENTER -> {
                val py = measuredHeight / 2
                val offset = getAnchorViewHeight() / 2
                // Using the numbers above, 500 - 60 + 40 = 480.
                anchorLocation[1] - py + offset
            }
            LottieWrapperPosition.LOTTIE_TOP_IRRESPECTIVE_OF_ANCHOR -> {
                0
            }
        }

        // With x at 0 and NO_GRAVITY, the full-width popup is placed at the window's top-left,
        // offset down by y.
        popupWindow.showAtLocation(
            anchorView,
            Gravity.NO_GRAVITY,
            0,
            y
        )
        lottieView.visibility = View.VISIBLE
        lottieView.loadLottieAnimation(
            animationData = animationData,
            onAnimationCancel = {
                onAnimationCancel(it)
            },
            onAnimationEnd = {
                onAnimationEnd(it)
                popupWindow.dismiss()
            }
        )
    }

    fun setAnchorView(anchorView: View) {
        this.anchorView = anchorView
    }

    /**
     * Sets the URL on the lottie view directly, whereas show loads from its AnimationData.
     */
    fun setAnimationFromUrl(url: String) {
        lottieView.setAnimationFromUrl(url)
    }
}
