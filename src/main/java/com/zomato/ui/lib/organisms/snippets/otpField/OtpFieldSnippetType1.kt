/*
 * Shows an OTP entry field with a title, subtitle and resend button, all driven by
 * OtpFieldSnippetType1Data passed to setData. setData configures the field's length, input type
 * and focus, styles the texts and button, and starts the resend countdown. Typed text goes through
 * a TextWatcher into data.currentText and is reported to the interaction as a length against a
 * maximum length. A resend click goes to the interaction with a callback that toggles the button
 * loader and restarts the countdown on success. Detaching cancels the timer and drops the
 * callback.
 */
package com.zomato.ui.lib.organisms.snippets.otpField

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.ViewModelSupplier
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZOtpEditText
import okhttp3.Request

class OtpFieldSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: OtpFieldSnippetInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<OtpFieldSnippetType1Data> {

    val otpEditText: ZOtpEditText?
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    val resendOtpButton: ZButtonWithLoader?
    
    var data: OtpFieldSnippetType1Data? = null
        private set
    /**
     * At most one countdown is held here, because startResendTimer cancels the old one before
     * replacing it.
     */
    private var resendTimer: OtpResendTimer? = null
    /**
     * Set by setData when button data exists and cleared on detach; a resend click falls back to a
     * new callback when this is null.
     */
    var apiCallActionListener: ApiCallCallback? = null

    interface OtpFieldSnippetInteraction {
        fun onOtpTextChange(length: Int, maxLength: Int)
        fun onResendOtpButtonClicked(actionData: ActionItemData?, apiCallback: ApiCallCallback?)
    }

    init {
        inflate(context, R.layout.layout_otp_field_snippet_type_1, this)
        val dataContainer = findViewById<LinearLayout>(R.id.data_container)
        otpEditText = findViewById(R.id.otp_edit_text)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        resendOtpButton = findViewById(R.id.resend_otp_button)

        // Set up click listener on the resend OTP button.
        resendOtpButton?.let { button ->
            ViewUtils2.setTrackedClickListener(
                button,
                { data?.otpSnippetData?.buttonData },
                { _ ->
                    data?.otpSnippetData?.buttonData?.clickAction?.let { buttonClickAction ->
                        interaction?.onResendOtpButtonClicked(buttonClickAction, apiCallActionListener ?: getApiCallActionListener())
                    }
                }
            )
        }
    }

    /**
     * Each call builds a new callback. It shows the loader on start and hides it on failure or
     * success, and success also restarts the countdown.
     */
    private fun getApiCallActionListener() = object : ApiCallCallback {
        override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
            resendOtpButton?.runWhenLaidOut(applyIcons = null, showLoader = false)
        }
        override fun onStarted() {
            resendOtpButton?.runWhenLaidOut(applyIcons = null, showLoader = true)
        }
        override fun onSuccess(response: ApiCallActionResponse?) {
            resendOtpButton?.runWhenLaidOut(applyIcons = null, showLoader = false)
            startResendTimer()
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            // The maximum length defaults to 6, the same default setData uses for numItems, so
            // both sides agree when the data gives no length.
            interaction?.onOtpTextChange(length = s?.length ?: 0, maxLength = data?.otpSnippetData?.length ?: 6)
            data?.currentText = s.toString()
        }
    }

    /**
     * Only the exact value "numeric" selects number input. Any other value, including null, gives
     * text input.
     */
    private fun getInputType() = if (data?.otpSnippetData?.type == "numeric") InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT

    fun startResendTimer() {
        // The timer value is in seconds, with 30 as the default. For example, a resendOtpTimer of
        // 45 gives 45 × 1000 = 45000 ms.
        val resendTime = (data?.otpSnippetData?.resendOtpTimer?.toLong() ?: 30L) * 1000L
        resendTimer?.cancel()
        resendTimer = OtpResendTimer(millisInFuture = resendTime, snippet = this)
        resendTimer?.start()
    }

    /**
     * Cancelling here stops the countdown from driving a view that has left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resendTimer?.cancel()
        resendTimer = null
        apiCallActionListener = null
    }

    override fun setData(data: OtpFieldSnippetType1Data?) {
        this.data = data
        // Null data is stored, but the views keep whatever they last showed.
        if (data == null) return

        val otpSnippetData = this.data?.otpSnippetData
        if (otpSnippetData != null) {
            otpEditText?.visibility = View.VISIBLE
            otpEditText?.numItems = (otpSnippetData.length ?: 6)
            otpEditText?.inputType = getInputType()

            if (this.data?.shouldConsumeFocus == true) {
                otpEditText?.requestFocus()
                // Show the keyboard once the field has taken focus.
                postDelayed({
                    // Showing the keyboard runs 500 ms after the focus request, and only if the
                    // field still exists.
                    otpEditText?.let { (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(it, InputMethodManager.SHOW_IMPLICIT) }
                }, 500)
            } else {
                otpEditText?.clearFocus()
            }

            // Reports the current length at bind time, so the listener is up to date without any
            // typing. For example, a currentText of "12" with a length of 4 reports 2 of 4.
            interaction?.onOtpTextChange(
                length = this.data?.currentText?.length ?: 0,
                maxLength = this.data?.otpSnippetData?.length ?: 6
            )
        } else {
            otpEditText?.visibility = View.GONE
        }

        ViewUtils2.setTextData(
            titleView,
            ZTextData.create(56, this.data?.titleData, defaultTextColor = R.color.sushi_grey_900)
        )
        ViewUtils2.setTextData(
            subtitleView,
            ZTextData.create(13, this.data?.subtitleData, defaultTextColor = R.color.sushi_grey_700)
        )
        otpEditText?.also { editText ->
            val textWatcher = textWatcher
            // Removing the watcher before adding it keeps exactly one registration when setData
            // runs more than once.
            editText.removeTextChangedListener(textWatcher)
            editText.addTextChangedListener(textWatcher)
        }

        // When there is no button data, the resend button is hidden.
        this.data?.otpSnippetData?.buttonData?.let { buttonData ->
            resendOtpButton?.let { ZButtonWithLoader.applyButtonData(it, buttonData) }
            resendOtpButton?.setProgressBartColor(ColorData("theme", "500"))
            resendOtpButton?.button?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ViewModelSupplier.resolveDimensionOffset(
                    ZTextView.Companion,
                    buttonData.font?.let { ViewUtils2.resolveTextSize(it) } ?: 13,
                    context.resources
                ).toFloat()
            )
            // Replaced with a new callback on every bind that has button data.
            apiCallActionListener = getApiCallActionListener()

            // Each bind that has button data restarts the countdown from its full length.
            startResendTimer()
        } ?: resendOtpButton?.setVisibility(View.GONE)
    }

    companion object Defaults
}
