/*
 * Listens for a single layout change and then removes itself. It then asks the fragment's
 * CwActionManager to scroll to the snippet at position, forwarding payload.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import android.view.View
import com.calvizo.calvizoCommonsKit.utils.CommonUtils

class CwFragmentLayoutListener2(val fragment: CwFragment, val position: Int, val payload: Any?) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        // Example: a view 150 px tall and a visible frame top of 60 px give an offset of 210.
        val visibleTopOffset = v.height + CommonUtils.getVisibleFrameTop(fragment.requireActivity())
        fragment.CwActionManager().scrollToSnippet(fragment, position, visibleTopOffset, payload)
    }
}
