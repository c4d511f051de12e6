package com.zomato.android.zcommons.dateRangePicker

import android.view.View

/**
 * Click listener for the date range picker buttons; [action] selects what the click does.
 */
class DateRangePickerClickListener(
    val fragment: DateRangePickerFragment,
    val action: Int
) : View.OnClickListener {
    /**
     * Action 0 only reports cancellation and leaves the picker open; 1 closes without any
     * callback; 2 confirms the current range, then closes.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The callback is held weakly, so a collected receiver means nothing is reported.
                fragment.viewModel.callback.get()?.onCancelled()
            }
            1 -> {
                fragment.dismiss()
            }
            2 -> {
                val viewModel = fragment.viewModel
                viewModel.callback.get()?.onDatesConfirmed(
                    viewModel.startDate,
                    viewModel.endDate
                )
                fragment.dismiss()
            }
            else -> {
                // Cancels, reports an empty range and closes the picker
                val viewModel = fragment.viewModel
                viewModel.callback.get()?.onCancelled()
                // Runs after onCancelled, so the receiver sees a cancel followed by a null range.
                viewModel.callback.get()?.onDatesConfirmed(null, null)
                fragment.dismiss()
            }
        }
    }
}
