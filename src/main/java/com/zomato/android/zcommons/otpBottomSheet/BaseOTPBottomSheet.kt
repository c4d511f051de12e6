/*
 * Shows a bottom sheet where the user types a one-time code, configured by an OtpBottomSheetData
 * read from the "init_model" key. onCreate loads that data. onViewCreated binds the views and
 * styles the Submit and Resend OTP buttons through setupButton. It then fills the title and
 * subtitle and starts the view model's countdown, whose values drive the resend button's text and
 * enabled state. Typing toggles Submit through OtpTextWatcher. Submit dismisses the sheet, while
 * Resend disables itself and restarts the countdown. On dismiss the sheet tracks and forwards
 * dismissData, restarts the timer and hides the keyboard.
 */
package com.zomato.android.zcommons.otpBottomSheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputType.TYPE_CLASS_NUMBER
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.bottomsheets.BottomSheetUtils.setupBottomSheet
import com.zomato.android.zcommons.genericForm.ChildDismissListener
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.atom.ZOtpEditText
import okhttp3.Request

class BaseOTPBottomSheet : CommonsKitBottomSheetProviderFragment(), ApiCallCallback {

    private lateinit var crossButtonContainer: FrameLayout
    private lateinit var dataContainer: LinearLayout
    /**
     * Assigned in onViewCreated, so reading otpEditText, resendOTPButton or confirmButton before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var otpEditText: ZOtpEditText
    private lateinit var titleTV: ZTextView
    private lateinit var subtitleTV: ZTextView
    lateinit var resendOTPButton: ZButtonWithLoader
    lateinit var confirmButton: ZButtonWithLoader
    /**
     * Copied from otpButtonData.subtext and shown on the resend button once the countdown ends,
     * replacing the "00:ss" text.
     */
    var subtext: String? = null
    var sheetData: OtpBottomSheetData? = null
    /**
     * Seconds, not milliseconds; stays null when there is no otpSnippetData, in which case
     * timerMillis falls back to 30000.
     */
    var waitingTime: Int? = null
    /**
     * Scoped to this fragment, so the same view model, and therefore the same timer, survives view
     * and configuration recreation.
     */
    val viewModel: OtpBottomSheetViewModel by lazy {
        ViewModelProvider(this)[OtpBottomSheetViewModel::class.java]
    }

    override fun createCommonsKitHandler(): CommonsKitTagSetter {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved state bundle that holds "init_model" takes priority over the arguments;
        // otherwise a recreated sheet reads "init_model" from the arguments.
        val bundle = savedInstanceState?.takeIf { it.containsKey("init_model") } ?: arguments
        // Must run before onCreateDialog so the dialog is built with this theme.
        setStyle(STYLE_NORMAL, R.style.EditTextBottomSheet)
        // The safe cast leaves sheetData null when the key is missing or holds another type; then
        // the title and subtitle are hidden and no timer is started from onViewCreated.
        sheetData = bundle?.getSerializable("init_model") as? OtpBottomSheetData
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).behavior.skipCollapsed = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return View.inflate(context, R.layout.layout_otp_bottom_sheet, container)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Dismiss tracking is sent only when a tracking provider can be created.
        AtomicLibInit.createTrackingProvider()?.let { initializedProvider ->
            initializedProvider.trackWithDataProvider(sheetData?.dismissData)
        }
        (activity as? ChildDismissListener)?.onChildDismissAction(sheetData?.dismissData?.clickAction)
        viewModel.apply {
            // The viewmodel outlives this call, so timerMillis is set here, but the timer is built
            // only once by its lazy, so this value takes effect only if the timer was never
            // created before; the fallback is 30 seconds, given as 30000.
            timerMillis = (waitingTime?.let { it * 1000 } ?: 30000).toLong()
            countDownTimer.value.start()
        }
        super.onDismiss(dialog)
        // hideKeyboard reads context and view, so it is skipped once the fragment is detached or
        // its activity is finishing or destroyed.
        if (isAdded && activity?.isFinishing == false && activity?.isDestroyed == false) {
            hideKeyboard()
        }
    }

    /**
     * The ApiCallCallback hooks are deliberately no-ops.
     */
    override fun onFailure(response: ApiCallActionResponse?, request: Request?) = Unit

    override fun onStarted() = Unit

    override fun onSuccess(response: ApiCallActionResponse?) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        crossButtonContainer = view.findViewById(R.id.crossButtonContainer)
        dataContainer = view.findViewById(R.id.dataContainer)
        otpEditText = view.findViewById(R.id.otp_edit_text)
        titleTV = view.findViewById(R.id.title)
        subtitleTV = view.findViewById(R.id.subtitle)
        resendOTPButton = view.findViewById(R.id.resendOTPButton)
        confirmButton = view.findViewById(R.id.confirmButton)

        // Sheet-level tracking is dispatched on every view creation.
        AtomicLibInit.createTrackingProvider()?.let { initializedProvider ->
            initializedProvider.dispatchTrackingData(sheetData)
        }
        otpEditText.addTextChangedListener(OtpTextWatcher())
        // The cross button is wired to dismiss(), which goes through onDismiss.
        setupBottomSheet(dialog, dataContainer, crossButtonContainer, null, null, { dismiss() })

        // Both buttons are disabled first so that the setupButton calls below read isButtonEnabled
        // as false and paint the grey disabled colours.
        confirmButton.setButtonEnabled(false)
        resendOTPButton.setButtonEnabled(false)

        confirmButton.let {
            setupButton(
                button = it,
                isEnabled = it.isButtonEnabled() == true,
                button_type = "solid",
                button_size = "large",
                button_text = "Submit"
            )
        }
        confirmButton.setProgressBartColor(ColorData("white", "500"))

        resendOTPButton.let {
            setupButton(
                button = it,
                isEnabled = it.isButtonEnabled() == true,
                button_type = "text",
                button_size = "medium",
                button_text = "Resend OTP"
            )
        }
        resendOTPButton.setProgressBartColor(ColorData("theme", "500"))
        // isPositive = false marks this as the resend action; confirmButton uses the default true.
        resendOTPButton.setOnClickListener(OtpButtonClickListener(isPositive = false))
        confirmButton.setOnClickListener(OtpButtonClickListener())

        // Shows the remaining seconds on the resend button and enables it once the countdown ends
        viewModel.timer.observeWithOwner(this) {
            // Milliseconds become seconds as a Double, and a leading "0" is added below 10. For
            // example, 9500 gives 9.5, which produces "00:09", and 25000 produces "00:25".
            val time = (it.toDouble() / 1000)
            resendOTPButton.apply {
                buttonData = resendOTPButton.buttonData?.apply {
                    this.subtext = "00:${time.takeIf { second -> second < 10 }?.let { "0" }
                        ?: ""}${time.toInt()}"
                }
            }
            // onFinish posts exactly 1000, so this branch always runs at the end and also on a
            // final tick of 1000 ms or less.
            if (it <= 1000) {
                resendOTPButton.apply {
                    setButtonEnabled(true)
                    buttonData = resendOTPButton.buttonData?.apply {
                        this.subtext = this@BaseOTPBottomSheet.subtext
                    }
                }
            }
        }

        // A missing title hides its view instead of leaving an empty gap.
        sheetData?.title?.let {
            titleTV.setTextData(
                ZTextData.create(type = 56, data = it, textColorRes = R.color.sushi_grey_900)
            )
        } ?: run {
            titleTV.visibility = View.GONE
        }
        sheetData?.subtitle?.let {
            subtitleTV.setTextData(
                ZTextData.create(type = 13, data = it, textColorRes = R.color.sushi_grey_700)
            )
        } ?: run {
            subtitleTV.visibility = View.GONE
        }

        sheetData?.let { data ->
            data.otpSnippetData?.let {
                // Defaults: 30 seconds of waiting, 6 code cells, and text input unless type is
                // "numeric".
                waitingTime = it.waitingTime ?: 30
                otpEditText.numItems = it.length ?: 6
                otpEditText.setInputType(
                    if (it.type == "numeric")
                        TYPE_CLASS_NUMBER else TYPE_CLASS_TEXT
                )
                it.otpButtonData?.let {
                    val header = it.text
                    subtext = it.subtext
                    // The countdown starts only when otpButtonData is present; without it the
                    // resend button has no path to becoming enabled.
                    viewModel.apply {
                        // The lazy timer is built with whatever timerMillis holds at the first
                        // access of countDownTimer.value, so the first value set here (or in
                        // onDismiss) is the one used.
                        timerMillis = (waitingTime?.let { it * 1000 } ?: 30000)
                            .toLong()
                        countDownTimer.value.start()
                    }
                }
            }
        }
        // Focuses the code field and asks for the soft keyboard so typing can begin at once.
        otpEditText.requestFocus()
        (otpEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            otpEditText, InputMethodManager.SHOW_IMPLICIT
        )
    }

    override fun hideKeyboard() {
        // Any exception, including the failed cast when context is null, is logged instead of
        // thrown.
        try {
            val inputMethodManager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view?.rootView?.windowToken, 0)
        } catch (e: Exception) {
            Jumbo.logError(e)
        }
    }

    private inner class OtpTextWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            // The confirm button is usable only once something has been typed
            confirmButton.setButtonEnabled(!s.isNullOrEmpty())
            // Restyles after every edit so the colours follow the enabled state just set.
            setupButton(
                button = confirmButton,
                isEnabled = confirmButton.isButtonEnabled() == true,
                button_type = "solid",
                button_size = "large",
                button_text = "Submit"
            )
        }
    }

    private inner class OtpButtonClickListener(
        private val isPositive: Boolean = true
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            if (isPositive) {
                // Submit only dismisses; tracking, the listener call and the timer restart all
                // happen in onDismiss.
                dismiss()
            } else {
                // Resending restarts the countdown with the resend button disabled
                resendOTPButton.setButtonEnabled(false)
                viewModel.countDownTimer.value.start()
            }
        }
    }

    companion object {
        @JvmStatic
        fun setupButton(
            button: ZButtonWithLoader,
            isEnabled: Boolean,
            button_type: String,
            button_size: String,
            button_text: String?
        ) {
            // The colours are chosen from isEnabled. For example, an enabled "solid" button gets
            // ("white","600") text on ("theme","600"), an enabled "text" button gets
            // ("theme","600") text, and a disabled button gets ("grey","300") on ("grey","100"). A
            // null text becomes "Submit".
            ZButtonWithLoader.applyButtonData(button, ButtonData().apply {
                type = button_type
                size = button_size
                text = button_text ?: "Submit"
                color =
                    if (isEnabled)
                        ColorData(
                            if (type == "solid") "white" else "theme",
                            "600"
                        ) else ColorData(
                        "grey", "300"
                    )
                bgColor = if (isEnabled) ColorData(
                    "theme", "600"
                ) else ColorData(
                    "grey", "100"
                )
            })
        }
    }

}
