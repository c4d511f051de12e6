/*
 * Handles back on the gifting screen. If the view model gives confirmation dialog data, it shows
 * the dialog and the user stays on the screen. Otherwise it unregisters itself and dispatches back
 * again, so the next handler or the default behaviour runs.
 */
package com.daldelia.quickdelivery.ui.screens.gifting.views

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoDialogFragment

class GiftingBackPressedCallback(private val fragment: GiftingFragment, private val dispatcher: OnBackPressedDispatcher) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val onBackPressDialogData = fragment.viewModel.getOnBackPressDialogData()
        if (onBackPressDialogData != null) {
            CalvizoDialogFragment.newInstance(onBackPressDialogData, fragment.childFragmentManager, null)
        } else {
            remove()
            dispatcher.onBackPressed()
        }
    }
}
