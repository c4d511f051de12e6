/*
 * Binds a top-up layout's views to a TopUpViewModel's LiveData and sends their clicks back into
 * that view model. A Long bitmask records what must be redrawn: one bit for each of the nine
 * LiveData values (0x1 to 0x100), 0x200 for the view model variable and 0x400 for the first bind.
 * Change callbacks and setters set bits under the object lock and request a rebind.
 * executeBindings then takes and clears the mask, re-registers and reads only the affected
 * LiveData, and updates only their views. Clicks arrive through six IndexedClickHandler instances,
 * and onPositionClicked turns their numbers into a preset amount, the primary action or a retry.
 */
package payments.zomato.paymentkit.databinding

import android.text.Editable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.otpBottomSheet.OtpTextWatcher
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.generated.callback.IndexedClickHandler
import payments.zomato.paymentkit.topupwallet.viewmodel.TopUpViewModel
import payments.zomato.paymentkit.ui.loadImage
import payments.zomato.paymentkit.ui.setTextWithColor
import payments.zomato.paymentkit.ui.setVisible
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.ui.molecules.applyState

/**
 * Each index handed to the superclass must hold a view of the cast type, or construction throws
 * ClassCastException. Index 17, the submit button, is one of the slots filled through
 * sViewsWithIds.
 */
open class TopUpPaymentMethodBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : TopUpWalletBinding(
    bindingComponent,
    root,
    bindings[0] as FrameLayout,
    bindings[11] as ZTextView,
    bindings[13] as PaymentsNoContentView,
    bindings[12] as Group,
    bindings[9] as ZButton,
    bindings[8] as ZTextView,
    bindings[10] as ZRoundedImageView,
    bindings[7] as ZTextView,
    bindings[17] as ZButtonWithLoader,
    bindings[2] as ZTextInputField,
    bindings[3] as ZButton,
    bindings[6] as ZButton,
    bindings[1] as ZTextView,
    bindings[4] as ZButton,
    bindings[5] as ZButton
), IndexedClickHandler.IndexedClickCallback {

    /**
     * Maps 18 views from root in one pass, so the count must reach past the highest slot used, 17.
     * Slots 14 to 17 are found by the ids in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds))

    /**
     * Each handler is built with this binding and a number that matches a case in
     * onPositionClicked. The numbers do not follow button order; see the listener block in
     * executeBindings.
     */
    val callback4: IndexedClickHandler
    val callback3: IndexedClickHandler
    val callback6: IndexedClickHandler
    val callback2: IndexedClickHandler
    val callback5: IndexedClickHandler
    val callback1: IndexedClickHandler
    /**
     * Target handed to the amount input's OtpTextWatcher: its text changes go to this binding's
     * view model amount.
     */
    val textWatcherKey: Any = ViewFadeController.InputChangeListener(this)

    companion object {
        // Shared by every instance and filled once below. It maps view ids to their slot in the
        // array that mapBindings returns.
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.top_up_payment_method_top_separator, 14)
            sViewsWithIds.put(R.id.payment_method_title, 15)
            sViewsWithIds.put(R.id.top_up_payment_method_bottom_seperator, 16)
            sViewsWithIds.put(R.id.submit_button, 17)
        }
    }

    /**
     * Pending-update bits: 0x1 subtitle color, 0x2 progress state, 0x4 amount, 0x8 subtitle, 0x10
     * minimum amount message, 0x20 instrument selected, 0x40 display text, 0x80 description title,
     * 0x100 image URL, 0x200 view model, 0x400 first bind. The -1 start is replaced in init, and
     * every read or write is made under synchronized(this).
     */
    var mDirtyFlags: Long = -1L

    init {
        // Clears the tags that mapBindings used to locate views, before the root gets this
        // binding's own tag.
        this.root.setTag(null)
        this.title.setTag(null)
        this.noContentView.setTag(null)
        this.group.setTag(null)
        this.primaryButton.setTag(null)
        this.subtitle.setTag(null)
        this.image.setTag(null)
        this.text.setTag(null)
        this.inputField.setTag(null)
        this.button1.setTag(null)
        this.button2.setTag(null)
        this.label.setTag(null)
        this.button3.setTag(null)
        this.button4.setTag(null)
        setRootTag(root)
        // listeners
        callback4 = IndexedClickHandler(this, 4)
        callback3 = IndexedClickHandler(this, 3)
        callback6 = IndexedClickHandler(this, 6)
        callback2 = IndexedClickHandler(this, 2)
        callback5 = IndexedClickHandler(this, 5)
        callback1 = IndexedClickHandler(this, 1)
        synchronized(this) {
            // Only the first-bind bit is set. Every update mask in executeBindings also contains
            // 0x400, so the first pass reads and applies all values as well as attaching the
            // listeners.
            mDirtyFlags = 1024L
        }
        requestRebind()
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any bit is set, whether it came from a field change, the view model or
            // the first bind.
            return if ((mDirtyFlags != 0L)) {
                true
            } else {
                false
            }
        }
    }

    final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings, from
        // 0 to 8. A true result makes the base class request a rebind, while an unknown id returns
        // false and changes nothing.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelSubtitleColorView(`object` as LiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelProgressStateView(`object` as LiveData<*>?, fieldId)
            }
            2 -> {
                return onChangeViewModelAmount(`object` as MutableLiveData<*>?, fieldId)
            }
            3 -> {
                return onChangeViewModelSubtitleView(`object` as LiveData<*>?, fieldId)
            }
            4 -> {
                return onChangeViewModelMinimumAmountMessage(`object` as LiveData<*>?, fieldId)
            }
            5 -> {
                return onChangeViewModelInstrumentSelectedView(`object` as LiveData<*>?, fieldId)
            }
            6 -> {
                return onChangeViewModelDisplayText(`object` as LiveData<*>?, fieldId)
            }
            7 -> {
                return onChangeViewModelDescriptionTitleView(`object` as LiveData<*>?, fieldId)
            }
            8 -> {
                return onChangeViewModelImageUrlView(`object` as MutableLiveData<*>?, fieldId)
            }
        }
        return false
    }

    // A field id of 0 means that the whole observed value changed
    private fun onChangeViewModelDisplayText(viewModelDisplayText: LiveData<*>?, fieldId: Int): Boolean {
        // Sets only bit 0x40, so unless other bits are pending the next pass rereads and redraws
        // the display text alone.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x00000040L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelDescriptionTitleView(viewModelDescriptionTitleView: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x00000080L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelAmount(viewModelAmount: MutableLiveData<*>?, fieldId: Int): Boolean {
        // Bit 0x4 drives the amount branch of executeBindings, which rewrites the input field only
        // when its text differs.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x00000004L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelImageUrlView(viewModelImageUrlView: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x00000100L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelProgressStateView(viewModelProgressStateView: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x00000002L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSubtitleColorView(viewModelSubtitleColorView: LiveData<*>?, fieldId: Int): Boolean {
        // Bit 0x1 shares the 0x609 mask with the subtitle text, so a color change also reapplies
        // the subtitle text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x00000001L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelMinimumAmountMessage(viewModelMinimumAmountMessage: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x00000010L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelInstrumentSelectedView(viewModelInstrumentSelectedView: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x00000020L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSubtitleView(viewModelSubtitleView: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x00000008L
            }
            return true
        }
        return false
    }

    /**
     * Marks every binding dirty, keeping the first-bind bit 0x400 only while still pending, and
     * rebinds.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            // 0x3ff sets bits 0x1 through 0x200, so every value is reread and every view
            // reapplied. Because 0x400 is left out, listeners are not attached again, and
            // addTextChangedListener adds rather than replaces, so a second pass would stack
            // another watcher.
            mDirtyFlags = mDirtyFlags or 0x000003ffL
        }
        requestRebind()
    }

    /**
     * 18 is the variable id of the view model, the layout's only variable.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 18) {
            setViewModel(variable as TopUpViewModel?)
            return true
        }
        return false
    }

    final override fun setViewModel(viewModel: TopUpViewModel?) {
        // Bit 0x200 is in every update mask, so a new view model, or null, re-registers all nine
        // LiveData and refreshes every view. With null, every value read becomes null.
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x00000200L
        }
        notifyPropertyChanged(18)
        requestRebind()
    }

    final override fun executeBindings() {
        // Store dirty flags into our local var and then reset state
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // Read once so that the whole pass uses one view model even if setViewModel runs during
        // it.
        val viewModel = this.viewModel
        var viewModelSubtitleColorViewGetValue: String? = null
        var viewModelSubtitleViewGetValue: String? = null
        var viewModelProgressStateViewGetValue: Int? = null
        var viewModelAmountGetValue: String? = null
        var viewModelMinimumAmountMessageGetValue: String? = null
        var viewModelInstrumentSelectedViewGetValue: Boolean? = null
        var viewModelDisplayTextViewGetValue: String? = null
        var viewModelDescriptionTitleViewGetValue: String? = null
        var viewModelImageUrlViewGetValue: String? = null
        // All reads happen before any view is touched, so the updates below work from one snapshot
        // of values.
        if ((dirtyFlags and 0x000007ffL) != 0L) {
            // Each read mask is one or two field bits plus 0x600 (view model and first bind). For
            // example, a subtitle color change sets 0x1, and 0x1 AND 0x609 is nonzero, so both
            // subtitle LiveData are reread; blocks masked to other bits are skipped.
            if ((dirtyFlags and 0x00000609L) != 0L) {
                val viewModelSubtitleColorView = viewModel?.subtitleColorView
                val viewModelSubtitleView = viewModel?.subtitleView
                // Moves the observer under this index to the view model's current LiveData, which
                // is the same index onFieldChange later receives. A null LiveData leaves nothing
                // registered at that index.
                updateLiveDataRegistration(0, viewModelSubtitleColorView)
                updateLiveDataRegistration(3, viewModelSubtitleView)
                viewModelSubtitleColorViewGetValue = viewModelSubtitleColorView?.value
                viewModelSubtitleViewGetValue = viewModelSubtitleView?.value
            }
            if ((dirtyFlags and 0x00000602L) != 0L) {
                val viewModelProgressStateView = viewModel?.progressStateView
                updateLiveDataRegistration(1, viewModelProgressStateView)
                viewModelProgressStateViewGetValue = viewModelProgressStateView?.value
            }
            if ((dirtyFlags and 0x00000604L) != 0L) {
                val viewModelAmount = viewModel?.amount
                updateLiveDataRegistration(2, viewModelAmount)
                viewModelAmountGetValue = viewModelAmount?.value
            }
            if ((dirtyFlags and 0x00000610L) != 0L) {
                val viewModelMinimumAmountMessage = viewModel?.minimumAmountMessage
                updateLiveDataRegistration(4, viewModelMinimumAmountMessage)
                viewModelMinimumAmountMessageGetValue = viewModelMinimumAmountMessage?.value
            }
            if ((dirtyFlags and 0x00000620L) != 0L) {
                val viewModelInstrumentSelectedView = viewModel?.instrumentSelectedView
                updateLiveDataRegistration(5, viewModelInstrumentSelectedView)
                viewModelInstrumentSelectedViewGetValue = viewModelInstrumentSelectedView?.value
            }
            if ((dirtyFlags and 0x00000640L) != 0L) {
                val viewModelDisplayTextView = viewModel?.displayTextView
                updateLiveDataRegistration(6, viewModelDisplayTextView)
                viewModelDisplayTextViewGetValue = viewModelDisplayTextView?.value
            }
            if ((dirtyFlags and 0x00000680L) != 0L) {
                val viewModelDescriptionTitleView = viewModel?.descriptionTitleView
                updateLiveDataRegistration(7, viewModelDescriptionTitleView)
                viewModelDescriptionTitleViewGetValue = viewModelDescriptionTitleView?.value
            }
            if ((dirtyFlags and 0x00000700L) != 0L) {
                val viewModelImageUrlView = viewModel?.imageUrlView
                updateLiveDataRegistration(8, viewModelImageUrlView)
                viewModelImageUrlViewGetValue = viewModelImageUrlView?.value
            }
        }
        // The update blocks reuse the masks of the reads, so a view changes only when its value
        // was just reread in this pass.
        if ((dirtyFlags and 0x00000680L) != 0L) {
            this.title.setTextWithColor(viewModelDescriptionTitleViewGetValue, null)
        }
        if ((dirtyFlags and 0x00000602L) != 0L) {
            // applyState receives null when there is no view model or the progress LiveData holds
            // no value yet.
            this.noContentView.applyState(viewModelProgressStateViewGetValue)
        }
        // Runs only on the first bind, because only init sets 0x400. Click listeners and the text
        // watcher are therefore attached once.
        if ((dirtyFlags and 0x00000400L) != 0L) {
            this.noContentView.setRetryClickListener(this.callback6)
            this.primaryButton.setOnClickListener(this.callback5)
            // Edits to the input are reported through textWatcherKey.
            this.inputField.editText?.addTextChangedListener(OtpTextWatcher(this.textWatcherKey, 3))
            // Handler numbers are not in button order: button2 gets callback4 and button3 gets
            // callback2, and each case in onPositionClicked reads the text of the same button its
            // handler is on.
            this.button1.setOnClickListener(this.callback1)
            this.button2.setOnClickListener(this.callback4)
            this.button3.setOnClickListener(this.callback2)
            this.button4.setOnClickListener(this.callback3)
        }
        if ((dirtyFlags and 0x00000620L) != 0L) {
            // setVisible gets a nullable Boolean, which is null when there is no view model or no
            // value yet.
            this.group.setVisible(viewModelInstrumentSelectedViewGetValue)
        }
        if ((dirtyFlags and 0x00000609L) != 0L) {
            // Text and color come from two LiveData, so either bit, 0x1 or 0x8, reapplies both.
            this.subtitle.setTextWithColor(viewModelSubtitleViewGetValue, viewModelSubtitleColorViewGetValue)
        }
        if ((dirtyFlags and 0x00000700L) != 0L) {
            this.image.loadImage(viewModelImageUrlViewGetValue)
        }
        if ((dirtyFlags and 0x00000640L) != 0L) {
            this.text.setTextWithColor(viewModelDisplayTextViewGetValue, null)
        }
        // A null amount leaves the field as it is. For example, if the user types 50 and the
        // watcher sends 50 back into amount, this pass finds equal text and skips setText.
        if ((dirtyFlags and 0x00000604L) != 0L) {
            // Only replace the input text when it differs, to keep the cursor while typing
            if (viewModelAmountGetValue != null) {
                val editText = this.inputField.editText
                if ((editText?.text).toString() != viewModelAmountGetValue) {
                    this.inputField.editText?.setText(Editable.Factory.getInstance().newEditable(viewModelAmountGetValue))
                }
            }
        }
        if ((dirtyFlags and 0x00000610L) != 0L) {
            this.label.setTextWithColor(viewModelMinimumAmountMessageGetValue, null)
        }
    }

    /**
     * Positions 1 to 4 pass the clicked preset button's text to onAmountChanged. Position 5 raises
     * actionButtonClicked and 6 raises retryClicked, and with no view model or any other position
     * nothing happens.
     */
    final override fun onPositionClicked(position: Int) {
        val viewModel: TopUpViewModel?
        when (position) {
            1 -> {
                viewModel = this.viewModel
                if (viewModel != null) {
                    val button = this.button1
                    if (button != null) {
                        button.text
                        viewModel.onAmountChanged(button.text)
                    }
                }
            }
            2 -> {
                viewModel = this.viewModel
                if (viewModel != null) {
                    val button = this.button3
                    if (button != null) {
                        button.text
                        viewModel.onAmountChanged(button.text)
                    }
                }
            }
            3 -> {
                viewModel = this.viewModel
                if (viewModel != null) {
                    val button = this.button4
                    if (button != null) {
                        button.text
                        viewModel.onAmountChanged(button.text)
                    }
                }
            }
            4 -> {
                viewModel = this.viewModel
                if (viewModel != null) {
                    val button = this.button2
                    if (button != null) {
                        button.text
                        viewModel.onAmountChanged(button.text)
                    }
                }
            }
            5 -> {
                viewModel = this.viewModel
                if (viewModel != null) {
                    // Setting value directly is only allowed on the main thread, which is where
                    // Android delivers click events.
                    viewModel.actionButtonClicked.value = true
                }
            }
            6 -> {
                viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.retryClicked.value = true
                }
            }
        }
    }
}
