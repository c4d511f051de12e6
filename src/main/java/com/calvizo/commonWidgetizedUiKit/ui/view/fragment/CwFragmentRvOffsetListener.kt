/*
 * Works as a one-shot layout listener that turns the value in heightRef into a scroll offset, then
 * scrolls the fragment's recycler view to position dx + 1 with that offset. The shared heightRef
 * is overwritten with the result.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import android.view.View
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.scrollToPositionWithOffset
import kotlin.jvm.internal.Ref

internal class CwFragmentRvOffsetListener(
    val heightRef: Ref.IntRef,
    val fragment: CwFragment,
    val dx: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        // Offset is view height plus visible frame top minus the prior value: a height of 200, a
        // frame top of 50 and a prior 30 give 220.
        heightRef.element = view.height + CommonUtils.getVisibleFrameTop(fragment.requireActivity()) - heightRef.element
        fragment.binding.cwRecyclerView.scrollToPositionWithOffset(dx + 1, heightRef.element)
    }
}
