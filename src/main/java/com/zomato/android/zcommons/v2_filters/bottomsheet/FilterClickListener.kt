/*
 * Handles taps on the filter sheet's two footer buttons, with the mode given at construction
 * choosing the path, and runs all its logic against the fragment's own members through
 * with(fragment). Mode 0 clears the selection through the view model. Any other mode is the apply
 * path, which needs the selection to have changed. On that path, a secondary action carrying
 * GenericFormBottomSheetData opens a form sheet as a child fragment over the filter sheet. Any
 * other secondary action goes to the view model. With no secondary action configured, the sheet is
 * dismissed.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import android.view.View
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData

/**
 * The only mode value checked is 0, for clear; every other value, positive or negative, takes the
 * apply path.
 */
class FilterClickListener(private val fragment: V3FiltersBottomSheetFragment, private val mode: Int) : View.OnClickListener{
    override fun onClick(view: View?) {
        with(fragment){
            when(mode){
                0 -> {
                    viewModel?.onClearClicked()
                    V3FiltersBottomSheetFragment.Companion
                }
                else -> {
                    V3FiltersBottomSheetFragment.Companion
                    // With no change to the selection the sheet is dismissed and the secondary
                    // action below does not run.
                    if (viewModel?.hasFilterSelectionChanged() != true) {
                        dismissSheet()
                        return
                    }
                    val clickAction = initModel?.secondaryActionButtonData?.clickAction
                    if (clickAction != null) {
                        if (clickAction.actionData is GenericFormBottomSheetData) {
                            val data = clickAction.actionData as? GenericFormBottomSheetData
                            if (data != null) {
                                // The dim settings are set on data before newInstance, so they are
                                // in place when the form sheet is built.
                                data.shouldAllowExtradim = true
                                data.customWindowDimAmount = 0.8f
                                val newInstance = GenericFormBottomSheet.newInstance(data, commonsTag)
                                // The form sheet is committed only when the fragment is attached
                                // and its activity is neither finishing nor destroyed; otherwise
                                // the tap does nothing.
                                if (isAdded) {
                                    val activity = activity
                                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                                        // A sheet already added under this tag blocks a second one
                                        // unless shouldForceOpen is exactly true; null and false
                                        // both return.
                                        val existingFragment = childFragmentManager.findFragmentByTag("GenericFormBottomSheet")
                                        if (existingFragment != null && existingFragment.isAdded) {
                                            val shouldForceOpen = data.shouldForceOpen
                                            if (shouldForceOpen != true) {
                                                return
                                            }
                                        }
                                        val customTag = "GenericFormBottomSheet"
                                        val fragmentManager = childFragmentManager
                                        // commitAllowingStateLoss lets the transaction go through
                                        // even after the host's state has been saved, instead of
                                        // throwing.
                                        fragmentManager.beginTransaction().apply {
                                            setCustomAnimations(
                                                R.anim.fade_in,
                                                R.anim.fade_out,
                                                0,
                                                0
                                            )
                                            // Container id 0 adds the sheet with no view
                                            // container, and the tag is what the lookup above
                                            // finds on the next tap.
                                            add(0, newInstance, customTag)
                                        }.commitAllowingStateLoss()
                                    }
                                }
                            }
                            // This returns whether or not a sheet was shown, so form data never
                            // reaches onActionItemClicked or dismissSheet.
                            return
                        }
                        viewModel?.onActionItemClicked(clickAction, true)
                        return
                    }
                    dismissSheet()
                }
            }
        }
    }
}
