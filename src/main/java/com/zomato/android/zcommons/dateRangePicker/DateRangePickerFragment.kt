/*
 * Shows a bottom sheet where the user picks a date range, sized to 70% of the screen height. The
 * fragment inflates the layout, wires a DateRangePickerView to a DateRangePickerViewModel, and
 * receives picker results through DateRangePickerCallback. Most confirm and change events go on to
 * a DialogActionCallback taken from the parent fragment or the host context. A single event from
 * the view model dismisses the sheet. Lifecycle hooks keep the sheet's peek height equal to the
 * root view's height while it is showing, and set it to zero while paused.
 */
package com.zomato.android.zcommons.dateRangePicker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import com.calvizo.consumerappsdk.ui.screens.login.view.LoginTaskRunnable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daldelia.quickdelivery.ui.screens.itemSelection.MultiEventDispatcher
import com.library.zomato.ordering.dateRangePicker.DateRangePickerViewModel
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.baseinterface.CallbackDispatcher
import com.zomato.android.zcommons.dateRangePicker.interfaces.DateRangePickerCallback
import com.zomato.android.zcommons.dateRangePicker.interfaces.DialogActionCallback
import com.zomato.android.zcommons.dateRangePicker.models.RangeState
import com.zomato.android.zcommons.dateRangePicker.views.DateRangePickerView
import com.zomato.android.zcommons.legacyViews.NitroTextView
import com.zomato.android.zcommons.legacyViews.ZTextButton
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.atom.IconFont
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZUKButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.lang.ref.WeakReference

class DateRangePickerFragment : BaseBottomSheetProviderFragment(), DateRangePickerCallback {

    /**
     * Created in onCreateView, so onViewCreated and later code depend on that having run first.
     */
    lateinit var viewModel: DateRangePickerViewModel
    lateinit var clearButton: ZTextButton
    private lateinit var applyButton: ZUKButton
    private lateinit var clearAllButton: ZButton
    private lateinit var arrowButton: IconFont
    private lateinit var pickerView: DateRangePickerView
    private lateinit var rootView: View
    private lateinit var startDateView: NitroTextView
    private lateinit var endDateView: NitroTextView
    private lateinit var dashText: NitroTextView
    private var listener: DialogActionCallback? = null
    private var initialDate: Date? = null
    /**
     * Chosen in onViewCreated: when true, the styled "clear all" ZButton is shown and the plain
     * clear button is hidden; when false, the reverse.
     */
    var showClearAllButton: Boolean = false
    /**
     * Number of months added to calendar in onViewCreated. The shifted date is the second date
     * given to the picker when initialDate is null.
     */
    private var monthOffset: Int = 1
    private var selectedDates: List<Date>? = null
    private var deactivatedDates: List<Date> = mutableListOf()
    /**
     * Starts at the moment the fragment is constructed. With monthOffset 3, a fragment built today
     * yields today plus three months.
     */
    private val calendar = Calendar.getInstance()

    companion object {
        @JvmStatic
        fun newInstance(
            selectedDates: ArrayList<Date>?,
        ): DateRangePickerFragment {
            // Left empty, so no day starts out deactivated.
            val deactivatedDays = ArrayList<Date>()

            // These values are set on fields rather than put in an arguments bundle, and the
            // picker reads them in onViewCreated.
            return DateRangePickerFragment().apply {
                this.selectedDates = selectedDates
                this.deactivatedDates = deactivatedDays
                this.monthOffset = 3
                this.initialDate = null
                this.showClearAllButton = true
            }
        }
    }

    /**
     * Both dates are ignored here; the listener is only told that the positive action happened.
     */
    override fun onDatesConfirmed(startDate: Date?, endDate: Date?) {
        listener?.onPositiveAction()
    }

    /**
     * Resets the range state of every day, redraws the list, recomputes the selection state, then
     * scrolls back to the current date.
     */
    override fun onCancelled() {
        for (ele in pickerView.daysList) {
            ele.rangeState = RangeState.NONE
        }
        pickerView.notifyDataSetChanged()
        pickerView.changeSelectionState()
        pickerView.scrollToDate(Date(), false)
    }

    override fun onDatesChanged(startDate: Date?, endDate: Date?) {
        listener?.onPositiveAction()
    }

    /**
     * Returns without dismissing when there is no host activity, the activity is finishing or
     * destroyed, or the dialog is missing or not showing. Late dismiss events therefore do
     * nothing.
     */
    override fun dismiss() {
        if (activity == null || activity?.isFinishing == true ||
            activity?.isDestroyed == true
        || !(dialog?.isShowing ?: false)) {return}

        super.dismiss()
    }

    override fun onEventsLoaded(
        indicatorColor: Int,
        startDateText: String,
        endDateText: String
    ) {
        // The start date always uses text color type 0, while the end date and the dash take the
        // indicator color passed in.
        startDateView.setText(startDateText)
        endDateView.setText(endDateText)
        startDateView.setTextColorType(0)
        endDateView.setTextColorType(indicatorColor)
        dashText.setTextColorType(indicatorColor)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked before the context. If a parent exists but does not
        // implement DialogActionCallback, the listener stays null and the context is not tried.
        listener = (parentFragment ?: context) as? DialogActionCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the view model lasts as long as the fragment does and is not
        // shared with the host.
        viewModel = ViewModelProvider(this)
            .get(DateRangePickerViewModel::class.java)

        rootView = inflater.inflate(R.layout.fragment_date_range_picker, container, false)
        // Replaces the inflated params so the height can then be set explicitly.
        rootView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // For example, a 2000 px screen gives 1400 px. onStart and onResume read this height back
        // as the sheet's peek height.
        rootView.layoutParams.height = (ViewUtils2.getScreenHeight() * .70f).toInt()
        return rootView
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onPause() {
        super.onPause()
        if (dialog?.isShowing == true) {
            // Takes the root view's parent as the bottom sheet container. Setting the peek height
            // to zero here is undone in onResume.
            val bottomSheet = rootView.parent as View
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.peekHeight = 0
        }
    }

    override fun onResume() {
        super.onResume()
        if (dialog?.isShowing == true) {
            val popUpHeight = rootView.layoutParams.height
            val bottomSheet = rootView.parent as View
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.peekHeight = popUpHeight
        }
    }

    override fun onStart() {
        super.onStart()
        // Assumes the base class supplies a BottomSheetDialog. The non-null cast throws if the
        // dialog is null or of another type.
        val dialog = super.getDialog() as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
        val parent = bottomSheet?.parent as? CoordinatorLayout
        // The peek height is set only when the Material sheet container sits inside a
        // CoordinatorLayout. The non-null assertion holds because a non-null parent means the
        // sheet was found.
        parent?.let {
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            val topMostHeight = rootView.layoutParams.height
            bottomSheetBehavior.peekHeight = topMostHeight
        }
        // Posted to the coordinator's message queue, so it runs after the current layout pass and
        // only when the parent exists.
        parent?.post(LoginTaskRunnable(parent, 21))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Held weakly, so the view model does not keep a destroyed fragment alive.
        viewModel.callback = WeakReference(this)
        pickerView = view.findViewById(R.id.date_range_picker_view)
        startDateView = view.findViewById(R.id.startDate)
        endDateView = view.findViewById(R.id.endDate)
        dashText = view.findViewById(R.id.dashText)
        arrowButton = view.findViewById(R.id.arrowIcon)
        applyButton = view.findViewById(R.id.applyButton)
        clearAllButton = view.findViewById(R.id.clearAll)
        clearButton = view.findViewById(R.id.clear_button)

        // Must happen before initialize below, which reads calendar.time.
        calendar.add(Calendar.MONTH, monthOffset)

        applyButton.setTitle(ResourceUtils.getString(R.string.apply))
        clearButton.setText(ResourceUtils.getString(R.string.clear))

        // All four buttons share one listener class, told apart by the integer passed with this
        // fragment.
        clearButton.setOnClickListener(DateRangePickerClickListener(this, 0))
        arrowButton.setOnClickListener(DateRangePickerClickListener(this, 1))
        applyButton.setOnClickListener(DateRangePickerClickListener(this, 2))
        clearAllButton.setOnClickListener(DateRangePickerClickListener(this, 3))

        if (showClearAllButton) {
            clearAllButton.visibility = View.VISIBLE
            clearButton.visibility = View.GONE
            // Styles "clear all" as large, medium-weight red text with no caps, in place of the
            // layout's default look.
            val buttonType = ButtonData().apply {
                this.font = TextSizeData("medium", "300")
                this.type = "text"
                this.size = "large"
                this.text = ResourceUtils.getString(R.string.clearAll)
                this.color = ColorData("red", "500")
            }
            clearAllButton.isAllCaps = false
            clearAllButton.applyButtonData(buttonType)
        } else {
            clearAllButton.visibility = View.GONE
            clearButton.visibility = View.VISIBLE
        }

        // Range selection events from the picker go to the view model rather than straight to this
        // fragment.
        pickerView.setDateRangeSelectionListener(MultiEventDispatcher(viewModel, 7))

        //To initialise the builder
        val builder =
            pickerView.initialize(
                Date(),
                initialDate ?: calendar.time,
                TimeZone.getDefault(),
                Locale.getDefault(),
                SimpleDateFormat(
                    "MMMM yyyy",
                    Locale.getDefault()
                )
            )
        //To set the selection mode
        pickerView.apply {
            // The mode is set to RANGE before the selected dates are applied, so they are treated
            // as a range. A null selectedDates list is passed on unchanged.
            this.selectionMode = DateRangePickerView.SelectionMode.RANGE
            changeSelectionState()
        }
        builder.withSelectedDates(selectedDates)
        pickerView.apply {
            // Replaces the picker's deactivated dates with this fragment's list, then recomputes
            // the selection state so they take effect.
            this.deactivatedDates = this@DateRangePickerFragment.deactivatedDates
            changeSelectionState()
        }

        // Any value emitted by dateRangeDaySingleEvent, whatever it is, triggers dismiss. The
        // observation is tied to the view lifecycle, so it stops when the view is destroyed.
        val theObserver: (Any?) -> Unit = { dismiss() }
        val observer = CallbackDispatcher(theObserver, 1)
        viewModel.dateRangeDaySingleEvent.observeWithOwner(viewLifecycleOwner, observer)
    }
}
