package payments.zomato.paymentkit.retryv2.ui

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet

/**
 * Handles interaction events for the ZCheckBoxType3Snippet in the Retry V2 bottom sheet.
 * Specifically handles user taps on checkboxes and subtitle icons.
 */
class RetryV2CheckBoxListener(val fragment: RetryV2BottomSheetFragment) : ZCheckBoxType3Snippet.Interaction {
    
    // Called when the subtitle icon of the checkbox is clicked. Delegates to ViewModel.
    override fun onSubtitleIconClicked(data: ActionItemData?) {
        fragment.viewModel?.onSubtitleIconClicked(data)
    }

    // No bottom button actions in this implementation.
    override fun onZCheckBoxType3BottomButtonClicked(data: ActionItemData?) {
    }

    // Refreshes the first checkbox item in the list.
    override fun onZCheckBoxType3SnippetClicked(data: ActionItemData?) {
        // Only the first checkbox item is refreshed; any later ImageTextCheckBox3Data items keep
        // their current binding.
        val index = fragment.adapter?.items?.indexOfFirst { it is ImageTextCheckBox3Data }
        if (index != null && index != -1) {
            // The payload asks for a partial rebind of the checkbox snippet instead of a full item
            // redraw.
            fragment.adapter?.notifyItemChanged(index, ZCheckBoxType3Snippet.SealedBase.Instance)
        }
    }

    // Exceptions are ignored here.
    override fun logAndPrintException(e: Exception) {
    }

    // Notifies the ViewModel that the checkbox was tapped and has changed.
    override fun onCheckBox3Tapped(isChecked: Boolean, data: ImageTextCheckBox3Data?) {
        // Two view model calls are made in this order: the plain checked state is recorded before
        // the tap with its data is handled.
        fragment.viewModel?.onCheckBoxChanged(isChecked)
        fragment.viewModel?.onCheckBox3Tapped(isChecked, data)
    }

    // Checkbox animation is never requested.
    override fun shouldAnimateCheckboxAnimation(id: String?): Boolean {
        // Returning false for every id means setCheckboxAnimationComplete has no animation to
        // report.
        return false
    }

    // No-op whenever an animation completes.
    override fun setCheckboxAnimationComplete(id: String?) {
    }
}
