/*
 * Works as a one-shot layout listener: once the view lays out, it detaches itself and scrolls to
 * the snippet at index with an extra offsetTop, passing payload through.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import android.view.View
import com.calvizo.calvizoCommonsKit.utils.CommonUtils

internal class CwFragmentScrollOffsetListener(
    val fragment: CwFragment,
    val offsetTop: Int,
    val index: Int,
    val payload: Any?,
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
        // For example, a height of 120, a frame top of 24 and an offsetTop of 16 give an offset of
        // 160.
        fragment.CwActionManager().scrollToSnippet(
            fragment,
            index,
            view.height + CommonUtils.getVisibleFrameTop(fragment.requireActivity()) + offsetTop,
            payload
        )
    }
}
