package androidx.camera.core.processing

import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.crystal.CartRiderTipOptionView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.ZCouponSnippetType1

/**
 * The app's scroll runnables that the shrunk build merged into one class; [c] selects the step and
 * [d] is the view it scrolls.
 *
 * - 0: the coupon snippet [d] (ZCouponSnippetType1) has laid out its collected coupons: the strip
 *   scrolls so that the last unlocked coupon of [a] unlocked out of [b] sits in its middle.
 * - 1: the rider tip strip [d] (CartRiderTipOptionView) scrolls smoothly so that the pill starting
 *   at x [a] with width [b] sits in its middle.
 */
class j_2(
    @JvmField val a: Int,
    @JvmField val b: Int,
    @JvmField val c: Int,
    @JvmField val d: Any?,
) : Runnable {

    /**
     * The coupon snippet's step: [unlockedCoupons] of [totalCoupons] are unlocked.
     */
    constructor(unlockedCoupons: Int, totalCoupons: Int, snippet: ZCouponSnippetType1) :
        this(unlockedCoupons, totalCoupons, CASE_COUPONS, snippet)

    override fun run() {
        when (c) {
            CASE_COUPONS -> scrollToUnlockedCoupon(d as ZCouponSnippetType1)
            else -> {
                val strip = d as CartRiderTipOptionView
                strip.smoothScrollTo(centeredScrollX(a, b, strip.width), 0)
            }
        }
    }

    private fun scrollToUnlockedCoupon(snippet: ZCouponSnippetType1) {
        val scroll = snippet.findViewById<HorizontalScrollView>(R.id.collected_coupon_ui_scroll_ui) ?: return
        val container = snippet.findViewById<LinearLayout>(R.id.collected_coupon_ui) ?: return
        if (b <= 0 || container.width <= 0) return
        // The coupons share the strip's width evenly, so the last unlocked one ends at
        // unlocked / total of it; its middle is half a coupon before that.
        val couponWidth = container.width / b
        val couponStart = couponWidth * (a.coerceIn(1, b) - 1)
        scroll.smoothScrollTo(centeredScrollX(couponStart, couponWidth, scroll.width), 0)
    }

    /**
     * The scroll x that centres a child from [start] of [width] in a viewport [viewportWidth] wide,
     * never below 0.
     */
    private fun centeredScrollX(start: Int, width: Int, viewportWidth: Int): Int =
        (start + width / 2 - viewportWidth / 2).coerceAtLeast(0)

    companion object {
        private const val CASE_COUPONS = 0
    }
}
