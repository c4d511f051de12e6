/*
 * Clears the host activity's fragments and then shows the bottom sheet supplied by a deeplink
 * model, on the activity's support fragment manager and under that fragment's tag.
 */
package com.calvizo.consumerappsdk.deeplink

import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.models.base.QDBaseModel
import com.calvizo.calvizoCommonsKit.models.base.QDBottomSheetModel
import com.calvizo.calvizoCommonsKit.utils.extensions.clearFragments
import com.calvizo.calvizoCommonsKit.utils.extensions.showDialogSafely

class DeeplinkHelperFireDeeplinkAction(
    private val fragmentActivity: FragmentActivity,
    private val model: QDBaseModel
) {
    /**
     * The model must be a QDBottomSheetModel; any other QDBaseModel makes the cast throw
     * ClassCastException before anything is shown, though fragments are already cleared by then.
     */
    fun run() {
        fragmentActivity.clearFragments(false)

        ((model as QDBottomSheetModel).getBottomSheetDialogFragment()).showDialogSafely(
            fragmentActivity.supportFragmentManager,
            model.getBottomSheetDialogFragment().tag
        )
    }
}
