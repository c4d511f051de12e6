/*
 * Works as a one-shot layout listener: on the next layout of the view it is attached to, it
 * detaches itself and has the fragment's action manager scroll to the snippet at index. The offset
 * is the view's height plus the visible frame top, and payload is passed on unchanged.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import android.view.View
import com.calvizo.calvizoCommonsKit.utils.CommonUtils

internal class CwFragmentLayoutListener(
    val fragment: CwFragment,
    val index: Int,
    val payload: Any?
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
        // Removing the listener first keeps the scroll to a single run, even though layouts
        // repeat.
        view.removeOnLayoutChangeListener(this)
        fragment.CwActionManager().scrollToSnippet(
            fragment,
            index,
            view.height + CommonUtils.getVisibleFrameTop(fragment.requireActivity()),
            payload
        )
    }
}
