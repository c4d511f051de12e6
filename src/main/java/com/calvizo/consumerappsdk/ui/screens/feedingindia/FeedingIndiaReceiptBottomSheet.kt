/*
 * Bottom sheet that loads a donation receipt's details and shows them either as a read-only
 * summary or as editable PAN and email fields with a submit button. Everything hangs on one
 * FeedingIndiaReceiptViewModel: its submitted state picks the sheet height, spinner size and which
 * layout appears, and its LiveData and flow drive the views. setupViews hides the submit button
 * and submitted container, wires the observers, then starts the fetch. A successful response
 * reveals one of the two layouts. An error shows a no-content view whose retry runs the fetch
 * again.
 */
package com.calvizo.consumerappsdk.ui.screens.feedingindia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.base.ui.bottomsheet.ViewBindingBottomSheetFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisible
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.FeedingIndiaReceiptBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.inputtext.InputTextDataType3
import kotlinx.coroutines.launch

class FeedingIndiaReceiptBottomSheet : ViewBindingBottomSheetFragment<FeedingIndiaReceiptBottomSheetBinding>() {
    companion object {}

    private val viewModel by lazy { ViewModelProvider(this).get(FeedingIndiaReceiptViewModel::class.java) }
    /**
     * Pixel heights are read once when the fragment is constructed; updateSheetHeight picks one of
     * them by the view model's submitted state.
     */
    val submittedHeight =
        ResourceUtils.getDimensionPixelOffset(R.dimen.fi_bs_submitted_Layout_height)
    val notSubmittedHeight =
        ResourceUtils.getDimensionPixelOffset(R.dimen.fi_bs_not_submitted_Layout_height)
    /**
     * Screen tracking and the base class get the same lazily created view model through
     * getReceiptViewModel.
     */
    override val baseViewModel: BaseViewModel
        get() = getReceiptViewModel()
    override val screenType: ScreenType
        get() = ScreenType.FeedingIndiaBottomSheet
    override val screenEventName: String
        get() = ScreenEventName.FeedingIndiaBottomSheet.event
    override val screenVisitMode: ScreenVisitTrackMode
        get() = ScreenVisitTrackMode.AUTO
    override val customScreenProperties: HashMap<String, Any>?
        get() = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FeedingIndiaReceiptBottomSheetBinding
        get() = FeedingIndiaReceiptBottomSheetBinding::inflate

    override fun getTheme(): Int = R.style.QDCustomBottomSheetDialogTheme

    override fun setupViews() {
        // Runs before any data arrives, so the height depends only on isBottomSheetStateSubmitted,
        // not on the fetched receipt.
        updateSheetHeight()
        ViewUtils.setTextData(
            binding.pageHeader, ZTextData.Companion.create(
                23,
                TextData(
                    getString(R.string.feeding_india_donation_receipt),
                    ColorData("black", "900"),
                    TextSizeData("extrabold", "500")
                )
            )
        )
        ZButtonWithLoader.applyButtonData(
            binding.submitButton,
            ButtonData().apply {
                text = ResourceUtils.getString(R.string.submit)
                type = "solid"
                size = "large"
                bgColor = ColorData("green", "700")
            })
        // Both start hidden; observeReceiptFlow reveals exactly one of them once data arrives, so
        // neither flashes during loading.
        binding.submitButton.setVisible(false)
        binding.detailsSubmittedContainer.setVisible(false)
        binding.crossIcon.setOnClickListener {
            dismiss()
        }

        observeSubmitStatus()
        binding.submitButton.setOnClickListener(FeedingIndiaReceiptClickListener(this, 0))

        observeReceiptFlow()
        observeErrorFlow()
        observeRetryFlow()
        loadReceiptData()
    }

    private fun observeSubmitStatus() {
        // Collects in the fragment's lifecycleScope rather than the view lifecycle, and mirrors
        // every emitted boolean onto the button's enabled state.
        lifecycleScope.launch {
            getReceiptViewModel().isSubmitButtonEnabled.collect {
                binding.submitButton.setButtonEnabled(it)
            }
        }
    }

    private fun observeReceiptFlow() {
        // Both branches hide the spinner. A null payload still runs a branch, passing null types
        // so the fields get no value or hint.
        getReceiptViewModel().receiptData.observe(viewLifecycleOwner) { data ->
            binding.progressBar.setVisible(false)
            setSubHeaderText(data?.subHeader)
            if (getReceiptViewModel().isBottomSheetStateSubmitted()) {
                binding.detailsSubmittedContainer.setVisible(true)
                bindInputField(data?.userDetails?.panNo, binding.etPanNo, true)
                bindInputField(data?.userDetails?.emailId, binding.etEmail, false)
            } else {
                binding.submitButton.setVisible(true)
                resetInputField(data?.userDetails?.panNo, binding.etPanNo, true)
                resetInputField(data?.userDetails?.emailId, binding.etEmail, false)
            }
        }
    }

    private fun observeErrorFlow() {
        // The message itself is ignored; any emission just swaps the spinner for the retry view.
        getReceiptViewModel().errorMessage.observe(viewLifecycleOwner) {
            binding.progressBar.setVisible(false)
            binding.noContentView.setVisible(true)
        }
    }

    private fun observeRetryFlow() {
        binding.noContentView.bindClickAction({ loadReceiptData() }, 2)
    }

    /**
     * Also the retry entry point. The spinner is made smaller (size_88) for the shorter submitted
     * sheet and larger (size_180) otherwise. The result comes back through the receiptData or
     * errorMessage observer, and both of them hide the spinner again.
     */
    fun loadReceiptData() {
        binding.progressBar.setVisible(true)
        when {
            getReceiptViewModel().isBottomSheetStateSubmitted() -> ViewUtils.applyLayoutConfig(
                binding.progressBar,
                LayoutConfigData(R.dimen.size_88, R.dimen.size_88)
            )

            else -> ViewUtils.applyLayoutConfig(
                binding.progressBar,
                LayoutConfigData(R.dimen.size_180, R.dimen.size_180)
            )
        }
        binding.noContentView.setVisible(false)
        val shortLivedViewModel = getReceiptViewModel()
        shortLivedViewModel.fetchReceiptData()
    }

    fun getReceiptViewModel(): FeedingIndiaReceiptViewModel = viewModel

    /**
     * Used only in the submitted state. A disabled type locks the field and routes taps to
     * onDisabledFieldClicked. Otherwise a validator is attached. The value text is set in both
     * cases.
     */
    fun bindInputField(
        type: InputTextDataType3?,
        field: ZTextInputField,
        isSecondary: Boolean
    ) {
        if (type?.isDisabled == true) {
            field.inputEditText.apply {
                isEnabled = false
            }
            // The cast to a nullable TextValidator selects that overload of setTextValidator,
            // which clears any validator left on the field.
            field.setTextValidator(null as SushiTextInputField.TextValidator?)
            field.hint = null
            field.isHintEnabled = false
            field.setEditable(false)
            field.isFocusable = false
            // A grey box with zero stroke widths, both at rest and when focused, makes the field
            // read as static text.
            field.boxBackgroundColor = ResourceUtils.getColor(R.color.sushi_grey_100)
            field.boxStrokeWidth = 0
            field.boxStrokeWidthFocused = 0
            field.inputEditText.setOnClickListener {
                getReceiptViewModel().onDisabledFieldClicked(type)
            }
        } else {
            bindValidator(type, isSecondary)
        }
        ViewUtils.setInputTextData(field, ZTextData.Companion.create(23, type?.valueText))
    }

    /**
     * Prepares a field for entry: visible, editable, hint from the type's hint text, and the cross
     * and edge-drawable click handlers cleared so no icon action fires.
     */
    fun resetInputField(
        type: InputTextDataType3?,
        field: ZTextInputField,
        isSecondary: Boolean
    ) {
        field.setVisible(true)
        field.setEditable(true)
        field.hint = type?.hint?.text
        field.isHintEnabled = false
        bindValidator(type, isSecondary)
        field.setCrossClickListener(null)
        field.edgeDrawableClickListener = null
        // Drop the start padding of every child of the field
        for (i in 0 until field.childCount) {
            val eachChild = field.getChildAt(i)
            eachChild.setPadding(
                0, eachChild.paddingTop, eachChild.paddingRight, eachChild.paddingBottom
            )
        }
    }

    /**
     * The target view comes from the flag, not from a field argument: true binds etPanNo to
     * validatePanNumber, false binds etEmail to validateEmail. Callers pass true for PAN and false
     * for email.
     */
    fun bindValidator(type: InputTextDataType3?, isSecondary: Boolean) {
        if (isSecondary) {
            binding.etPanNo.setTextValidator(SushiTextInputField.TextValidator { text ->
                getReceiptViewModel().validatePanNumber(type, text)
            })
        } else {
            binding.etEmail.setTextValidator(SushiTextInputField.TextValidator { text ->
                getReceiptViewModel().validateEmail(type, text)
            })
        }
    }

    fun setSubHeaderText(data: TextData?) {
        ViewUtils.bindTextData(
            binding.subHeader, ZTextData.Companion.create(23, data)
        )
    }

    fun updateSheetHeight() {
        val height = when {
            getReceiptViewModel().isBottomSheetStateSubmitted() -> submittedHeight
            else -> notSubmittedHeight
        }
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Dragging is turned off so the user cannot resize or swipe away the sheet; it closes
            // through the cross icon.
            isDraggable = false
            // Material 1.4's behavior has no maxHeight: the sheet view's own height caps the sheet.
            (dialog as? BottomSheetDialog)?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
                sheet.layoutParams.height = height
                sheet.requestLayout()
            }
            // Matching peekHeight to the sheet height makes the collapsed state show the whole
            // sheet.
            peekHeight = height
        }
    }
}
