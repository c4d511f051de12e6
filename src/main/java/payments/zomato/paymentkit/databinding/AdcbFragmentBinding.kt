/*
 * Binds a touchpoint screen's views to the LiveData fields of a TouchPointViewModel and sends the
 * seek bar position and submit clicks back to it. The public constructor maps the inflated view
 * tree into a 13-slot array, and init takes the views out, sets the full-rebind bit and schedules
 * the first bind. Observed LiveData changes arrive in onFieldChange, which sets one dirty bit per
 * slot. executeBindings takes and clears those bits, re-registers each LiveData it reads and
 * writes only the views whose bits were set. dirtyFlags is the only shared state, and each read or
 * write of it happens under synchronized(this).
 */
package payments.zomato.paymentkit.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.SeekBarBindingAdapter
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.adcbtouchpoints.viewmodel.TouchPointViewModel
import payments.zomato.paymentkit.common.Event
import payments.zomato.paymentkit.generated.callback.IndexedClickHandler
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.ui.setTextWithColor

/**
 * Slot 0 of boundViews is the root FrameLayout and slot 11 is the terms ZTextView; both go to the
 * superclass. Slot 12 is only type-checked in init, and slots 1 to 10 become the fields below.
 */
open class AdcbFragmentBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    boundViews: Array<Any?>
) : AdcbTouchpointBinding(component, view, boundViews[0] as FrameLayout, boundViews[11] as ZTextView),
    IndexedClickHandler.IndexedClickCallback {

    // Writes the seek bar's progress back to the view model (two-way binding).
    inner class SeekBarProgressListener : InverseBindingListener {
        /**
         * This is called whenever the seek bar changes, including when the progress is set from
         * the view model in executeBindings. The value that comes back is the same one, so it does
         * not loop.
         */
        override fun onChange() {
            val progress = seekBar.progress
            // If there is no view model, the new progress is dropped. Setting the value fires the
            // slot 0 observer, which sets bit 1 in onFieldChange and leads to another
            // executeBindings pass. Because this is setValue on MutableLiveData, it must run on
            // the main thread.
            viewModel?.savedProgress?.value = progress
        }
    }

    /**
     * This single instance is handed to SeekBarBindingAdapter each time the full-rebind bit 0x1000
     * is processed.
     */
    @JvmField
    val seekBarProgressListener = SeekBarProgressListener()

    // Bits 0..10 mark changed LiveData fields, 0x800 the view model, 0x1000 a full rebind.
    @JvmField
    var dirtyFlags = -1L

    @JvmField
    val touchpointTitle: ZTextView

    @JvmField
    val touchpointsLoading: PaymentsNoContentView

    @JvmField
    val touchpointSubtitle: ZTextView

    @JvmField
    val touchpointAmt: ZTextView

    @JvmField
    val touchpointAmtLabel: ZTextView

    @JvmField
    val touchpointFooter: ZTextView

    @JvmField
    val touchpointHint: ZTextView

    @JvmField
    val seekBar: SeekBar

    @JvmField
    val touchpointTerms: ZTextView

    @JvmField
    val touchPointSubmitButton: ZButton

    @JvmField
    val submitClickHandler: IndexedClickHandler

    /**
     * 13 is the number of bound-view slots. sViewsWithIds adds slots 11 and 12 for views that are
     * found by id rather than by binding tag.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, sViewsWithIds))

    init {
        // The cast has no result to keep and throws ClassCastException if slot 12 of the layout is
        // not a FragmentContainerView.
        boundViews[12] as FragmentContainerView
        root.tag = null
        touchpointTitle = boundViews[1] as ZTextView
        touchpointTitle.tag = null
        touchpointsLoading = boundViews[10] as PaymentsNoContentView
        touchpointsLoading.tag = null
        touchpointSubtitle = boundViews[2] as ZTextView
        touchpointSubtitle.tag = null
        touchpointAmt = boundViews[3] as ZTextView
        touchpointAmt.tag = null
        touchpointAmtLabel = boundViews[4] as ZTextView
        touchpointAmtLabel.tag = null
        touchpointFooter = boundViews[5] as ZTextView
        touchpointFooter.tag = null
        touchpointHint = boundViews[6] as ZTextView
        touchpointHint.tag = null
        seekBar = boundViews[7] as SeekBar
        seekBar.tag = null
        touchpointTerms = boundViews[8] as ZTextView
        touchpointTerms.tag = null
        touchPointSubmitButton = boundViews[9] as ZButton
        touchPointSubmitButton.tag = null
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(view)
        // The index 1 is passed back to onPositionClicked as sourceId. onPositionClicked ignores it
        // because there is only one clickable view.
        submitClickHandler = IndexedClickHandler(this, 1)
        // Setting only 0x1000 requests a full first bind. requestRebind then schedules it.
        synchronized(this) {
            dirtyFlags = 0x1000L
        }
        requestRebind()
    }

    /**
     * With no view model, nothing happens, not even tracking. A recache card emits a one-shot
     * navigation Event. Otherwise the saved progress is converted through calculateProgress into
     * mutableSliderValue, and a missing progress posts null.
     */
    final override fun onPositionClicked(sourceId: Int) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            PaymentTracker.trackEvent("SDKADCBSubmitClicked", null, null)
            if (viewModel.card.isRecache) {
                viewModel.mutableNavigationEvent.value = Event(Unit)
            } else {
                val submittedAmount = viewModel.mutableSliderValue
                val progress = viewModel.savedProgress.value
                submittedAmount.value = if (progress != null) viewModel.calculateProgress(progress) else null
            }
        }
    }

    final override fun executeBindings() {
        // The bits are taken and cleared in one locked step. A change that arrives while views are
        // being written sets fresh bits for a later pass instead of being wiped out at the end of
        // this one.
        val flags = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }
        val viewModel = this.viewModel
        val progress: Int
        val amountLabelText: String?
        val subtitleText: String?
        val amountText: String?
        val titleText: String?
        val maxProgress: Int
        val isLoading: Boolean?
        val termsText: String?
        val footerText: String?
        val hintText: String?
        val isSubmitEnabled: Boolean
        // 0x1fff covers all 13 bits. Each per-field mask is that field's own bit plus 0x800 (new
        // view model) and 0x1000 (full rebind). For example, 0x1802 = 0x1000 | 0x800 | 0x2, for
        // the amount label.
        if ((flags and 0x1fffL) != 0L) {
            if ((flags and 0x1801L) != 0L) {
                val seekBarProgress = viewModel?.savedProgress
                // updateLiveDataRegistration points slot 0 at the current LiveData, so after a
                // view model swap the old one stops being observed. A null view model leaves the
                // slot registered to nothing.
                updateLiveDataRegistration(0, seekBarProgress)
                // A missing view model or an unset progress becomes 0.
                progress = seekBarProgress?.value ?: 0
            } else {
                progress = 0
            }
            if ((flags and 0x1802L) != 0L) {
                val amountLabel = viewModel?.amountLabel
                updateLiveDataRegistration(1, amountLabel)
                amountLabelText = amountLabel?.value
            } else {
                amountLabelText = null
            }
            if ((flags and 0x1804L) != 0L) {
                val subtitle = viewModel?.subtitle
                updateLiveDataRegistration(2, subtitle)
                subtitleText = subtitle?.value
            } else {
                subtitleText = null
            }
            if ((flags and 0x1808L) != 0L) {
                val amount = viewModel?.selectedAmountLiveData
                updateLiveDataRegistration(3, amount)
                amountText = amount?.value
            } else {
                amountText = null
            }
            if ((flags and 0x1810L) != 0L) {
                val title = viewModel?.title
                updateLiveDataRegistration(4, title)
                titleText = title?.value
            } else {
                titleText = null
            }
            if ((flags and 0x1820L) != 0L) {
                val maxProgressData = viewModel?.maxProgress
                updateLiveDataRegistration(5, maxProgressData)
                maxProgress = maxProgressData?.value ?: 0
            } else {
                maxProgress = 0
            }
            if ((flags and 0x1840L) != 0L) {
                val loading = viewModel?.isLoading
                updateLiveDataRegistration(6, loading)
                // isLoading is kept nullable so that an unset value leaves the loading view's
                // visibility as it was.
                isLoading = loading?.value
            } else {
                isLoading = null
            }
            if ((flags and 0x1880L) != 0L) {
                val terms = viewModel?.termsText
                updateLiveDataRegistration(7, terms)
                termsText = terms?.value
            } else {
                termsText = null
            }
            if ((flags and 0x1900L) != 0L) {
                val footer = viewModel?.footer
                updateLiveDataRegistration(8, footer)
                footerText = footer?.value
            } else {
                footerText = null
            }
            if ((flags and 0x1a00L) != 0L) {
                val hint = viewModel?.hint
                updateLiveDataRegistration(9, hint)
                hintText = hint?.value
            } else {
                hintText = null
            }
            if ((flags and 0x1c00L) != 0L) {
                val submitEnabled = viewModel?.buttonEnabledLiveData
                updateLiveDataRegistration(10, submitEnabled)
                // An unset or missing value disables the submit button.
                isSubmitEnabled = submitEnabled?.value ?: false
            } else {
                isSubmitEnabled = false
            }
        } else {
            isSubmitEnabled = false
            hintText = null
            progress = 0
            amountLabelText = null
            subtitleText = null
            amountText = null
            titleText = null
            maxProgress = 0
            isLoading = null
            termsText = null
            footerText = null
        }
        // Each view is written under the same mask its value was read under. A value defaulted in
        // the else branches is never written to a view.
        if ((flags and 0x1810L) != 0L) {
            touchpointTitle.setTextWithColor(titleText, null)
        }
        if ((flags and 0x1840L) != 0L) {
            val view: View = touchpointsLoading
            if (isLoading != null) {
                view.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        }
        if ((flags and 0x1804L) != 0L) {
            touchpointSubtitle.setTextWithColor(subtitleText, null)
        }
        if ((flags and 0x1808L) != 0L) {
            touchpointAmt.setTextWithColor(amountText, null)
        }
        if ((flags and 0x1802L) != 0L) {
            touchpointAmtLabel.setTextWithColor(amountLabelText, null)
        }
        if ((flags and 0x1900L) != 0L) {
            touchpointFooter.setTextWithColor(footerText, null)
        }
        if ((flags and 0x1a00L) != 0L) {
            touchpointHint.setTextWithColor(hintText, null)
        }
        if ((flags and 0x1820L) != 0L) {
            // max is set before progress, which comes next. SeekBar clamps progress to max, so a
            // progress above the old max would be cut down if the order were reversed.
            seekBar.max = maxProgress
        }
        if ((flags and 0x1801L) != 0L) {
            // The comparison skips the write when the bar already shows the value, for example
            // right after the user dragged it and the listener stored that value.
            if (progress != seekBar.progress) {
                seekBar.progress = progress
            }
        }
        // Listeners are attached only when the full-rebind bit is set, which happens on the first
        // bind and after invalidateAll. setViewModel sets only 0x800, so it does not reattach
        // them. The start, stop and change callbacks are passed as null, and only the
        // inverse-binding listener is installed.
        if ((flags and 0x1000L) != 0L) {
            val listener = seekBarProgressListener
            if (listener == null) {
                seekBar.setOnSeekBarChangeListener(null)
            } else {
                SeekBarBindingAdapter.setOnSeekBarChangeListener(seekBar, null, null, null, listener)
            }
            // submitClickHandler forwards the click to onPositionClicked with source id 1.
            touchPointSubmitButton.setOnClickListener(submitClickHandler)
        }
        if ((flags and 0x1880L) != 0L) {
            touchpointTerms.setTextWithColor(termsText, null)
        }
        if ((flags and 0x1c00L) != 0L) {
            touchPointSubmitButton.isEnabled = isSubmitEnabled
        }
    }

    /**
     * This reports whether a rebind is pending. The flag is read under the same lock that
     * executeBindings uses to clear it.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and each
     * slot sets its matching bit (slot n sets 1 shl n). Only fieldId 0, a change to the whole value, is handled.
     * Anything else returns false so that no rebind is scheduled.
     */
    final override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Slot 0 is cast to MutableLiveData because savedProgress is also written by
        // SeekBarProgressListener, while the other slots are only read. Example: slot 3,
        // selectedAmountLiveData, with fieldId 0 sets 0x8, so the next pass rewrites touchpointAmt
        // only.
        var handled = true
        return when (localFieldId) {
            0 -> {
                // The casts only check the type; their results are not used.
                observable as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                } else {
                    handled = false
                }
                handled
            }
            1 -> {
                observable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 2L }
                } else {
                    handled = false
                }
                handled
            }
            2 -> {
                observable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 4L }
                } else {
                    handled = false
                }
                handled
            }
            3 -> {
                observable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 8L }
                } else {
                    handled = false
                }
                handled
            }
            4 -> {
                observable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
                } else {
                    handled = false
                }
                handled
            }
            5 -> {
                observable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }
                } else {
                    handled = false
                }
                handled
            }
            6 -> {
                observable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x40L }
                } else {
                    handled = false
                }
                handled
            }
            7 -> {
                observable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x80L }
                } else {
                    handled = false
                }
                handled
            }
            8 -> {
                observable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x100L }
                } else {
                    handled = false
                }
                handled
            }
            9 -> {
                observable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x200L }
                } else {
                    handled = false
                }
                handled
            }
            10 -> {
                observable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x400L }
                } else {
                    handled = false
                }
                handled
            }
            else -> false
        }
    }

    /**
     * Bit 0x800 is part of every per-field mask, so each LiveData is re-read and re-registered
     * against the new view model on the next pass. View listeners stay as they are.
     */
    final override fun setViewModel(viewModel: TouchPointViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x800L
        }
        // Tells this binding's property-change listeners that variable 20, the view model, has
        // changed.
        notifyPropertyChanged(20)
        // requestRebind only schedules the rebind. Views update on the next executeBindings pass, not
        // inside this call.
        requestRebind()
    }

    /**
     * Marks every field dirty (0x1000, the full rebind bit) and schedules the rebind.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs the bit. 0x1000 alone is enough, because every mask in
            // executeBindings includes it.
            dirtyFlags = 0x1000L
        }
        requestRebind()
    }

    /**
     * 20 is the BR id of the viewModel variable, the id its setter notifies; any other variable is
     * not part of this layout.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 20) {
            setViewModel(variable as TouchPointViewModel?)
            return true
        }
        // Returning false tells the caller that this binding does not hold the given variable.
        return false
    }

    /**
     * The id-to-slot map is shared by every instance. It is filled once, when the companion object
     * is initialized.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Slot 11 is the terms view that is handed to the superclass, and slot 12 is the
            // container that is only type-checked in init.
            sViewsWithIds.put(R.id.terms, 11)
            sViewsWithIds.put(R.id.terms_fragment, 12)
        }
    }
}
