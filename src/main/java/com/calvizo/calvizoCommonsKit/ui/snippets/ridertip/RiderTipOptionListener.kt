/*
 * Forwards a tapped tip pill's click action, or null when the pill data is null, to the renderer's
 * interaction; selection-change callbacks are ignored.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.ridertip

import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.ui.crystal.CartRiderTipOptionView
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

class RiderTipOptionListener(private val renderer: RiderTipSnippetRenderer) : CartRiderTipOptionView.CartRiderTipOptionListener {
    override fun onTipSelected(data: ZTipPillViewData?) {
        val action = data?.clickAction
        renderer.interaction.onRiderTipAmountClicked(action)
    }

    override fun onSelectionChanged(view: FrameLayout) {}
}
