/*
 * A bottom sheet that collects a phone number for login and reports back to its parent fragment
 * through LoginSheetHost, which is captured in onAttach. initViews expands the sheet, styles it
 * and wires the click, editor and text listeners, each a small helper object given this fragment
 * and an integer code. It also pre-fills the field from the "phone_number" argument. On the first
 * open with an empty field and a ready SIM, it asks the host to request a phone number hint and
 * skips the keyboard on the next resume; otherwise it queues the focus task. sendOtp logs the tap,
 * lets the host validate the number, and on success hands the number over and dismisses; onDismiss
 * tells the host the sheet has closed.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.FragmentPhoneLoginBottomSheetBinding
import com.calvizo.consumerappsdk.ui.base.BaseBottomSheetFragment
import com.calvizo.consumerappsdk.ui.screens.login.interfaces.LoginSheetHost
import com.calvizo.consumerappsdk.ui.screens.login.utils.LoginUtils
import com.calvizo.consumerappsdk.utils.extensions.setRoundedBackground
import com.calvizo.devicedetails.DeviceDetails
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class PhoneLoginBottomSheetFragment :
    BaseBottomSheetFragment<FragmentPhoneLoginBottomSheetBinding>() {

    /**
     * Non-null only when the parent fragment implements LoginSheetHost; when it is null, sendOtp
     * just refocuses the input, and the hint request and the dismiss callback do nothing.
     */
    private var loginListener: LoginSheetHost? = null
    /**
     * When false, exactly one onResume skips the keyboard and then resets this to true.
     */
    private var focusOnResume = true

    override fun initViews() {
        super.initViews()

        // The behavior lives on the sheet's parent view; setting it to expanded opens the sheet
        // fully at once.
        BottomSheetBehavior.from(binding.root.parent as View).state = BottomSheetBehavior.STATE_EXPANDED

        dialog
            ?.window
            ?.setBackgroundDrawable(
                ColorDrawable(
                    ResourceUtils.getColor2(
                        R.color.black_near_transparent
                    )
                )
            )

        binding.root.setOnClickListener(PhoneLoginBottomSheetClickListener(this,0))

        val container = binding.container
        ViewUtils2.setRoundedCornerBackground(
            container,
            ResourceUtils.getColor2(R.color.sushi_white),
            CornerRadiusData(true, true),
            R.dimen.sushi_spacing_extra
        )
        // Clipping to the rounded background keeps the children inside the rounded top corners.
        container.outlineProvider = ViewOutlineProvider.BACKGROUND
        container.clipToOutline = true
        // Setting even a null listener makes the container clickable, so taps inside it are
        // consumed and never reach the root's listener.
        container.setOnClickListener(null)

        ViewUtils2.setVerticalPadding(
            0,
            ResourceUtils.getDimension3(R.dimen.sushi_spacing_base),
            binding.continueButton
        )

        styleContinueButton()
        binding.continueButton.setOnClickListener(PhoneLoginBottomSheetClickListener(this,2))

        ViewUtils2.setTextData(
            binding.loginSignup,
            ZTextData.Companion.create(
                56,
                TextData(
                    ResourceUtils.getString4(R.string.login_signup_heading),
                    ColorData("black", "900"),
                    TextSizeData("extrabold", "600")
                )
            )
        )

        binding.inputPhone.setOnEditorActionListener(LoginEditorActionHandler(this,3))
        binding.inputPhone.addTextChangedListener(LoginTextWatcher(this,2))

        // Moving the selection to the end puts the cursor after the restored number, for example
        // at 10 for a 10-digit number.
        arguments?.getString("phone_number")?.let {
            binding.inputPhone.setText(it)
            binding.inputPhone.setSelection(binding.inputPhone.length())
        }
        binding.icCross.setOnClickListener(PhoneLoginBottomSheetClickListener(this,1))

        LoginUtils.setupTermsText(requireContext(), binding.textMainTermsContainer, ResourceUtils.getString4(R.string.login_terms))
        // Offer the phone number hint only once, and only while the field is still empty
        if (activity != null
            && TextUtils.isEmpty(binding.inputPhone.text)
            && DeviceDetails.isSimReady(DeviceDetails)
            && !LoginUtils.phoneHintShown
        ) {
            focusOnResume = false
            LoginUtils.phoneHintShown = true
            // The flag is set before the request, so later opens skip the hint and take the else
            // branch while it stays true.
            loginListener?.let { LoginUtils.requestPhoneNumberHint(it.get()) }
        } else {
            // A zero delay still defers the task until after the current pass over the message
            // queue, when the view is attached.
            binding.inputPhone.postDelayed(LoginTaskRunnable(this,1), 0)
        }

    }

    /**
     * Gives the continue button its grey rounded background; initViews calls it before wiring the
     * button's listener.
     */
    fun styleContinueButton() {
        binding.continueButton.setRoundedBackground(
            ResourceUtils.getColor2(R.color.sushi_grey_500),
            ResourceUtils.getColor2(R.color.sushi_grey_500),
            ResourceUtils.getColor2(R.color.sushi_grey_600),
            ResourceUtils.getDimension3(R.dimen.sushi_spacing_base)
        )
    }

    override fun getTheme(): Int {
        return R.style.ZLoginBottomSheetTheme
    }

    fun sendOtp() {
        val eventParams = HashMap<String, String>().apply {
            put("event_name", "Send Otp Tapped")
            // Trimming with it <= ' ' strips spaces and control characters at both ends, so "
            // 9876543210\n" becomes "9876543210".
            put("phone_number", binding.inputPhone.text.toString().trim { it <= ' ' })
        }
        SafeAnalytics.logEvent(eventParams)
        loginListener?.let { listener ->
            val phoneNo = binding.inputPhone.text.toString().trim { it <= ' ' }
            val optPhoneNumberValidated =
                listener.validatePhone(phoneNo).takeIf { it }
            optPhoneNumberValidated?.run {
                loginListener?.setPhoneNumber(binding.inputPhone.text.toString().trim { it <= ' ' })
                dismiss()
                // Returning here skips the refocus below, so the input is focused again only when
                // there is no host or validation fails.
                return
            }

        }

        binding.inputPhone.requestFocus()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the parent fragment is checked, so a sheet shown from an activity gets no host.
        loginListener = parentFragment as? LoginSheetHost
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        loginListener?.run {
            // This runs on every dismissal, whether it came from sendOtp or from another way of
            // closing the sheet.
            setLoginSheetVisible(false)
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPhoneLoginBottomSheetBinding
        get() = FragmentPhoneLoginBottomSheetBinding::inflate

    override val screenEventName: String
        get() = ScreenEventName.PhoneNumberLoginBottomSheetVisit.event

    override val screenType: ScreenType
        get() = ScreenType.PhoneNumberLoginBottomSheet

    override val screenVisitMode: ScreenVisitTrackMode
        get() = ScreenVisitTrackMode.AUTO

    override val baseViewModel: BaseViewModel?
        get() = null

    override fun onResume() {
        super.onResume()
        if (focusOnResume) {
            // This uses a 50 ms delay rather than the zero delay initViews uses.
            showKeyboardDelayed()
        } else {
            focusOnResume = true
        }
    }

    fun showKeyboardDelayed() {
        binding.inputPhone.postDelayed(LoginTaskRunnable(this,1), 50)
    }

    companion object {
        /**
         * Called by the host once it has handled the phone hint's result: the sheet's next resume
         * shows the keyboard again.
         */
        fun onHintResultHandled(sheet: PhoneLoginBottomSheetFragment) {
            sheet.focusOnResume = true
        }
    }

}
