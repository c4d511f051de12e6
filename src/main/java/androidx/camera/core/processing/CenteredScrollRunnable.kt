package androidx.camera.core.processing

import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.crystal.CartRiderTipOptionView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.ZCouponSnippetType1

/**
 * The app's scroll runnables that the shrunk build merged into one class; [kind] selects the step and
 * [target] is the view it scrolls.
 *
 * - 0: the coupon snippet [target] (ZCouponSnippetType1) has laid out its collected coupons: the strip
 *   scrolls so that the last unlocked coupon of [first] unlocked out of [second] sits in its middle.
 * - 1: the rider tip strip [target] (CartRiderTipOptionView) scrolls smoothly so that the pill starting
 *   at x [first] with width [second] sits in its middle.
 */
class CenteredScrollRunnable(
    @JvmField val first: Int,
    @JvmField val second: Int,
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Runnable {

    /**
     * The coupon snippet's step: [unlockedCoupons] of [totalCoupons] are unlocked.
     */
    constructor(unlockedCoupons: Int, totalCoupons: Int, snippet: ZCouponSnippetType1) :
        this(unlockedCoupons, totalCoupons, CASE_COUPONS, snippet)

    override fun run() {
        when (kind) {
            CASE_COUPONS -> scrollToUnlockedCoupon(target as ZCouponSnippetType1)
            else -> {
                val strip = target as CartRiderTipOptionView
                strip.smoothScrollTo(centeredScrollX(first, second, strip.width), 0)
            }
        }
    }

    private fun scrollToUnlockedCoupon(snippet: ZCouponSnippetType1) {
        val scroll = snippet.findViewById<HorizontalScrollView>(R.id.collected_coupon_ui_scroll_ui) ?: return
        val container = snippet.findViewById<LinearLayout>(R.id.collected_coupon_ui) ?: return
        if (second <= 0 || container.width <= 0) return
        // The coupons share the strip's width evenly, so the last unlocked one ends at
        // unlocked / total of it; its middle is half a coupon before that.
        val couponWidth = container.width / second
        val couponStart = couponWidth * (first.coerceIn(1, second) - 1)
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
