/*
 * Shows an onboarding OTP step with a code entry field, a title and subtitle, a primary button
 * used as a resend control with a countdown, and an optional secondary button. setData stores the
 * data, configures the field from otpSnippetData, reattaches a text watcher and rebinds the
 * buttons. Every later edit is forwarded through that watcher to the interaction handler together
 * with the current data. The countdown timer is shared state that bindResendButton replaces and
 * onDetachedFromWindow cancels.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.ViewModelSupplier
import com.zomato.ui.atomiclib.R as AtomicLibR
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZOtpEditText
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.SnippetActionRunnable

class OtpSnippetTypeFieldsVH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: OtpSnippetInteractionHandler? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<OTPSnippetTypeFieldsData> {

    val otpEditText: ZOtpEditText?
    val primaryButton: ZButton?
    private val secondaryButton: ZButton?
    private val titleView: StaticTextView?
    private val subtitleView: StaticTextView?

    var data: OTPSnippetTypeFieldsData? = null
        private set
    /**
     * At most one countdown runs at a time, because bindResendButton cancels the old one before
     * creating a new one.
     */
    private var resendTimer: OtpResendCountDownTimer? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_snippet_type_otp_input, this, true)

        otpEditText = findViewById(R.id.otp_edit_text)
        primaryButton = findViewById(R.id.bottom_button1)
        secondaryButton = findViewById(R.id.bottom_button2)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)

        // The index passed to both supplier and listener is 0 here and 1 for the primary button,
        // which tells the two buttons apart.
        secondaryButton?.apply {
            ViewUtils2.setupClickListener(
                this,
                OtpSnippetTypeFieldsButtonSupplier(this@OtpSnippetTypeFieldsVH, 0),
                OtpSnippetTypeFieldsClickListener(this@OtpSnippetTypeFieldsVH, 0)
            )
        }

        primaryButton?.apply {
            ViewUtils2.setupClickListener(
                this,
                OtpSnippetTypeFieldsButtonSupplier(this@OtpSnippetTypeFieldsVH, 1),
                OtpSnippetTypeFieldsClickListener(this@OtpSnippetTypeFieldsVH, 1)
            )
        }
    }

    /**
     * Exact, case-sensitive match: only "numeric" gives a number keyboard, and null, "Numeric" or
     * anything else yields text input.
     */
    private val inputType: Int
        get() = if (data?.otpSnippetData?.type.equals("numeric")) {
            InputType.TYPE_CLASS_NUMBER
        } else {
            InputType.TYPE_CLASS_TEXT
        }

    fun bindResendButton() {
        val from = data
        val bottomViewInSnippet = primaryButton
        if (from?.otpSnippetData?.buttonData != null) {
            bottomViewInSnippet?.isEnabled = false
            bottomViewInSnippet?.updateVisibility(from.otpSnippetData?.buttonData, AtomicLibR.dimen.dimen_0)
            // Text size falls back to 13 when the button data has no font.
            bottomViewInSnippet?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ViewModelSupplier.resolveDimensionOffset(
                    ZTextView.Companion,
                    from.otpSnippetData?.buttonData?.font?.let { ViewUtils2.getFontSize(it) } ?: 13,
                    context.resources
                ).toFloat()
            )
            // The value is in seconds, so the default 30 becomes a 30000 ms countdown.
            val resendOtpTimer = data?.otpSnippetData?.resendOtpTimer ?: 30L
            resendTimer?.cancel()
            resendTimer = OtpResendCountDownTimer(resendOtpTimer.toLong() * 1000L, this)
            resendTimer?.start()
        } else {
            bottomViewInSnippet?.visibility = GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the countdown so it does not keep running for a detached view; a later bind starts
        // a fresh one.
        resendTimer?.cancel()
        resendTimer = null
    }

    /**
     * Kept as one field so setData can remove this exact instance before adding it again.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(p0: Editable?) {
            // The value map is keyed by data.id, while the analytics map prefers otpSnippetData.id
            // and then identificationData.id; both fall back to "otp".
            val otpFields = LinkedHashMap<String, Any>()
            otpFields[data?.id ?: "otp"] = p0.toString()
            val analyticsFields = LinkedHashMap<String, String>()
            analyticsFields[
                data?.otpSnippetData?.id ?: data?.identificationData?.id
                ?: "otp"
            ] = p0.toString()
            // Expected length defaults to 6, and the tracking source is otpSnippetData when it
            // carries tracking entries, otherwise the whole data.
            interaction?.handleOtpTypeTextChange(
                data?.otpSnippetData?.submitAction,
                null,
                p0.toString(),
                data?.otpSnippetData?.length ?: 6,
                otpFields,
                if (data?.otpSnippetData?.trackingDataList.isNullOrEmpty()) {
                    data
                } else {
                    data?.otpSnippetData
                },
                analyticsFields
            )
        }
    }

    override fun setData(data: OTPSnippetTypeFieldsData?) {
        // Data is stored before the null check, so a null bind clears data but leaves the views as
        // they were.
        this.data = data
        data ?: return

        data.otpSnippetData?.let {
            otpEditText?.apply {
                editableText?.clear()
                visibility = VISIBLE
                // The input filter and the number of drawn cells use the same length, 6 when
                // unset, so typing stops at the cell count.
                filters = arrayOf(InputFilter.LengthFilter(it.length ?: 6))
                numItems = it.length ?: 6
                inputType = this@OtpSnippetTypeFieldsVH.inputType
            }

            // Either flag requests focus, and the runnable posted 500 ms later is given this view
            // and the value 20.
            if (it.shouldConsumeFocus == true || data.shouldConsumeFocus == true) {
                otpEditText?.requestFocus()
                postDelayed(SnippetActionRunnable(this, 20), 500)
            } else {
                otpEditText?.clearFocus()
            }
        } ?: run {
            // Without otpSnippetData the field is only shown, and its length, filters and focus
            // keep their previous values.
            otpEditText?.visibility = VISIBLE
        }

        otpEditText?.apply {
            // Removing first keeps repeated binds from stacking watchers that would report each
            // change several times.
            removeTextChangedListener(textWatcher)
        }
        otpEditText?.apply {
            addTextChangedListener(textWatcher)
        }
        titleView?.setData(ZTextData.create(24, data.titleData))
        subtitleView?.setData(ZTextData.create(24, data.subtitleData))

        // Every bind restarts the resend countdown from its full length.
        bindResendButton()

        secondaryButton?.updateVisibility(data.bottomButton, AtomicLibR.dimen.dimen_0)


    }
}
