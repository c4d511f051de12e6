/*
 * Sizes a tab view once, after its first layout, to a share of the tab snippet's measured width
 * minus the parent's horizontal padding. It adds that width plus the padding to the snippet's
 * accumulatedWidth, then asks the tab at the same position to lay out again.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType2

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.math.floor

class TabLayoutAdjuster(
    val view: View,
    val ratio: Float?,
    val tabSnippet: TabSnippetType2,
    val position: Int,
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
        oldBottom: Int,
    ) {
        // Removing the listener first makes the resize run only once per registration.
        v.removeOnLayoutChangeListener(this)
        var horizontalPadding = 0
        (view.parent as? ViewGroup)?.let {
            horizontalPadding = it.paddingLeft + it.paddingRight
        }
        // A ratio of 2.5 gives floor 2 plus 1, so 3 paddings are taken away; a null ratio throws
        // here.
        val peekFactor = (floor(ratio!!.toDouble())).toFloat() + 1f
        // With measuredWidth 1000, padding 20 and ratio 2.5, the result is (1000 - 60) / 2.5 =
        // 376.
        val givenWidth = (tabSnippet.measuredWidth - peekFactor * horizontalPadding) / ratio.toFloat()
        tabSnippet.accumulatedWidth += (horizontalPadding + givenWidth)
        ViewUtils2.setViewWidth(givenWidth.toInt(), view)
        val child = tabSnippet.binding.tabLayout.getChildAt(0)
        val tab = (child as? ViewGroup)?.getChildAt(position)
        // Re-lay out the tab once the new width has been applied.
        tab?.post { tab.requestLayout() }
    }
}
