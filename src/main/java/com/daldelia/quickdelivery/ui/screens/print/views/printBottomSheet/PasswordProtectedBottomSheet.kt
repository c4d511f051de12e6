/*
 * Shows the password-entry dialog as a bottom sheet whose dismiss request shows a toast rather
 * than just closing. Final cleanup logs an analytics event. createDialogFragment builds the dialog
 * model and hands it to a new PasswordProtectedFragment as a serialized argument under
 * "fragment_data".
 */
package com.daldelia.quickdelivery.ui.screens.print.views.printBottomSheet

import android.os.Bundle
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.CwBottomSheetFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.interfaces.DialogMarker
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.R

class PasswordProtectedBottomSheet : CwBottomSheetFragment<CwBottomSheetFragment.CwBottomSheetModel>() {

  // touches outside the sheet don't dismiss it
  override fun setupSheet() {
    super.setupSheet()
    bottomSheetDialog?.setCanceledOnTouchOutside(false)
  }

  override fun onDismissRequest() {
    // show add password toast to the user
    CalvizoUiHelpers.showResourceToast(R.string.add_password_toast, 0, "getString(...)")
  }

  override fun onDismissCleanup() {
    // Base cleanup runs first, then the dismissal event is logged once per cleanup call.
    super.onDismissCleanup()

    SafeAnalytics.logEvent(
      hashMapOf(
        "event_name" to "Print Password Bottomsheet Dismissed",
      )
    )
  }

  override fun createDialogFragment(): DialogMarker {
    val fragmentModel = createDialogModel()
    return PasswordProtectedFragment().apply {
      val args = Bundle()
      // The model must be Serializable for putSerializable to accept it.
      args.putSerializable(
        "fragment_data",
        fragmentModel
      )
      arguments = args
    }
  }

  companion object {}

}
