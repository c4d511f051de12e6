/*
 * Lays out the bottom sheet once the cart is ready. It rounds the container's top corners and
 * sizes the sheet to three quarters of the real display height, both as the peek height and as the
 * root height. It also shows a top button that dismisses the sheet, and places a CartFragment
 * built from fragModel into the container.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import android.content.Context
import android.graphics.Point
import android.view.Display
import android.view.View
import android.view.WindowManager
import com.calvizo.calvizoCommonsKit.base.gms.SnippetHeightHelper
import com.calvizo.calvizoCommonsKit.utils.extensions.addOrReplaceFragment
import com.calvizo.commonWidgetizedUiKit.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import android.os.Bundle

internal fun CartBottomSheetFragment.setupContent() {
    ViewUtils2.setTopRoundedCorners(0, ResourceUtils.getDimension(R.dimen.dimen_16), binding.fragmentContainer)
    val wm = activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display: Display = wm.defaultDisplay
    val size = Point()
    // The real size includes system bars. For a 2400 px tall display, both the peek height and the
    // container height become 1800.
    display.getRealSize(size)

    (dialog as? BottomSheetDialog)?.behavior?.apply {
        isFitToContents = true
        peekHeight = (size.y * 0.75).toInt()
        // Starting collapsed with that peek height opens the sheet at three quarters of the
        // screen.
        state = BottomSheetBehavior.STATE_COLLAPSED
    }

    val cartContainerSize = ((size.y * 0.75).toInt())
    SnippetHeightHelper.applyHeight(cartContainerSize, binding.root)

    binding.topButtonContainer.apply {
        root.visibility = View.VISIBLE
        root.setOnClickListener { dismiss() }
    }

    childFragmentManager.addOrReplaceFragment(
        fragment = CartFragment().apply {
            arguments = Bundle().apply {
                putSerializable(
                    "fragment_data",
                    CartFragment.CartFragmentModel(
                        apiParams = fragModel.apiParams,
                        productIds = fragModel.productIds,
                        cartSource = fragModel.cartSource,
                        cartType = fragModel.cartType,
                        meta = fragModel.meta,
                        sharedCartId = fragModel.sharedCartId
                    ))
            }
        },
        containerId = binding.fragmentContainer.id
    )
}
