package com.library.zomato.ordering.dateRangePicker

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.dateRangePicker.interfaces.DateRangePickerCallback
import com.zomato.commons.common.SingleLiveEvent
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * State of the date range picker sheet: the range picked so far, the caller's callback (held
 * weakly, since the view model outlives the sheet's views) and the debounced report of range
 * changes. Each pick updates [startDate] and [endDate] at once and reposts [updateRunnable], so
 * only the last pick within [updateDelay] reaches the callback's onDatesChanged.
 */
class DateRangePickerViewModel : ViewModel() {

    /** The picker's caller; the sheet sets itself here when its view is created. */
    var callback: WeakReference<DateRangePickerCallback> = WeakReference(null)

    var startDate: Date? = null

    var endDate: Date? = null

    /** True once the range has an end date. */
    val endDateSelected = MutableLiveData(false)

    /** The format of the start and end dates that the sheet shows, for example "14 Dec". */
    val dateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())

    /** Posts [updateRunnable] on the main thread. */
    val handler = Handler(Looper.getMainLooper())

    /** Reports the last picked range to the callback. */
    val updateRunnable = RangeUpdate(this)

    /** How long a pick waits for the next one before the range is reported, in milliseconds. */
    val updateDelay: Long = RANGE_UPDATE_DELAY_MILLIS

    /** Fires once when the sheet is to close; each emission is delivered a single time. */
    val dateRangeDaySingleEvent = SingleLiveEvent<Unit>()

    override fun onCleared() {
        handler.removeCallbacks(updateRunnable)
        super.onCleared()
    }

    /**
     * The debounced report of a range change: the range it carries goes to the callback's
     * onDatesChanged when it runs.
     */
    class RangeUpdate(private val viewModel: DateRangePickerViewModel) : Runnable {
        var startDate: Date? = null
        var endDate: Date? = null

        override fun run() {
            viewModel.callback.get()?.onDatesChanged(startDate, endDate)
        }
    }

    companion object {
        private const val RANGE_UPDATE_DELAY_MILLIS = 300L
    }
}
