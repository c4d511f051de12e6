/*
 * Acts as a callback whose integer type selects what the dashboard fragment does with an untyped
 * value. Type 0 sets has-more back to true on the view model. Type 1 binds the header from
 * HeaderData: the back arrow, the title and the first header button. Every other type shows the
 * given NitroOverlayData in the overlay view.
 */
package com.zomato.walletkit.wallet.dashboard.view

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.walletkit.R

class DashboardUiCallback(val dashboardFragment: ZWalletDashboardFragment, val type: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                dashboardFragment.run {
                    viewModel?.setHasMore(true)
                }
            }
            1 -> {
                val headerData = p1 as HeaderData?
                dashboardFragment.run {
                    if (isAdded) {
                        // The back arrow is wired only while the fragment is attached to a live
                        // activity, but the title and button below are set either way.
                        activity?.takeIf { it.isFinishing.not() && it.isDestroyed.not() }?.let { activity ->
                            backArrowView?.setOnClickListener(ActivityBackClickListener(activity))
                        }
                    }
                    titleView?.setData(
                        ZTextData.create(35, headerData?.title),
                    )
                    // Only the first button, index 0, is read, and a missing button list leaves
                    // the header button untouched.
                    headerData?.buttonList?.let { buttonList ->
                        getListItemOrNull<ButtonData>(0, buttonList)
                    }?.let { button ->
                        button.font = button.font ?: TextSizeData("semibold", "400")
                        // A button with no font gets semibold 400 before binding, and that
                        // fallback is written into the HeaderData's button object itself.
                        headerButton?.setButtonData(button, R.dimen.sushi_spacing_micro)
                        // The click goes to DashboardClickHandler type 0, which runs this button's
                        // clickAction through the wallet action handler.
                        ViewUtils2.setOnClickListenerWithData(
                            headerButton,
                            { button },
                            DashboardClickHandler(
                                0,
                                dashboardFragment,
                                button,
                            ),
                        )
                    }
                }
            }
            else -> {
                // Null overlay data is ignored.
                dashboardFragment.run {
                    (p1 as NitroOverlayData?)?.let { overlayView?.setItem(it) }
                }
            }
        }
    }
}
