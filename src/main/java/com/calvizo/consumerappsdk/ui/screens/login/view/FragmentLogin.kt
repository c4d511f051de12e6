/*
 * Drives a login screen that collects a phone number, checks its length for the selected country
 * and hands it to the hosting ActivityLogin, which opens registration with the number, country
 * code and OTP mode. There are two start-up paths. International devices only show a loading
 * overlay and observe the login config. All other devices get an activity-scoped LoginViewModel
 * and go through setupViews, which builds the header, texts, listeners and keyboard-inset
 * handling. Keyboard focus, the continue button style and the middle text are kept in step by
 * showPhoneInputState, applyContinueButtonStyle and updateContinueButtonDisabled. A phone hint
 * result, the IME Done key and the continue tap all reach validatePhone through
 * trackSendOtpTapped.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view

import com.calvizo.consumerappsdk.ui.screens.login.view.getZToken as fetchZTokenSuspending
import com.calvizo.consumerappsdk.ui.screens.login.view.setupZButton as setupZButtonSuspending
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.calvizo.base.core.extensions.setStatusBarColor
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionHandler2
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.common.models.LocationUpdateType
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipBackgroundData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipSnippetData
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.getAppStore
import com.calvizo.calvizoCommonsKit.utils.applyStateAnimation
import com.calvizo.calvizoCommonsKit.utils.extensions.isFragmentAtLeast
import com.calvizo.calvizoCommonsKit.utils.extensions.isInternationalCountryCode
import com.calvizo.calvizoCommonsKit.utils.extensions.loadLottieAnimation
import com.calvizo.calvizoCommonsKit.utils.extensions.showToast
import com.calvizo.commonWidgetizedUiKit.models.actions.CountryCode
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.OverlayBinding
import com.calvizo.consumerappsdk.ui.base.BaseFragment
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.models.NitroOverlayData
import com.calvizo.consumerappsdk.ui.screens.address.saveaddress.SaveAddressLayoutListener
import com.calvizo.consumerappsdk.ui.screens.login.api.LoginRepo
import com.calvizo.consumerappsdk.ui.screens.login.interfaces.LoginSheetHost
import com.calvizo.consumerappsdk.ui.screens.login.models.UserDetails
import com.calvizo.consumerappsdk.ui.screens.login.utils.BgInsetsListener
import com.calvizo.consumerappsdk.ui.screens.login.utils.InsetsListener
import com.calvizo.consumerappsdk.ui.screens.login.utils.LoginUtils
import com.calvizo.consumerappsdk.ui.screens.login.utils.PhoneFocusListener
import com.calvizo.consumerappsdk.ui.screens.login.utils.ZLoginUtil
import com.calvizo.consumerappsdk.ui.screens.login.viewmodel.LoginViewModel
import com.calvizo.consumerappsdk.utils.extensions.setRoundedBackground
import com.calvizo.devicedetails.DeviceDetails
import com.google.android.gms.auth.api.credentials.Credential
import com.daldelia.blinkitanalytics.ImpressionAnalytics
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.common.helpers.ContactHelper
import com.daldelia.quickdelivery.common.helpers.InternationalOrderFlowHelper
import com.daldelia.quickdelivery.config.ConfigCall
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyRoundedCorners
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.calvizo.preferences.PreferencesManager
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import kotlinx.coroutines.launch

/**
 * Acts as its own click listener for every tappable view. As ActionHandler2 it takes country-code
 * picks, and as LoginSheetHost it receives the phone chosen in the bottom sheet and that sheet's
 * visibility.
 */
class FragmentLogin : BaseFragment<OverlayBinding>(), View.OnClickListener, ActionHandler2, LoginSheetHost {
    /**
     * Set by setPhoneNumber, including after a valid phone hint result; nothing shown here reads
     * it back.
     */
    var selectedPhone: String? = null
    /**
     * Prefill values read from the arguments in onCreate and applied to the input fields at the
     * end of setupViews; empty means no prefill.
     */
    private var phoneNumber: String = ""
    private var countryCode: String = ""
    /**
     * Null until a send-OTP tap picks a mode; validatePhone sends an empty string in that case,
     * while the analytics map sends null.
     */
    private var otpMode: String? = null
    private var extraInfo: String? = null

    /**
     * Lazy because field initializers run in the constructor, before setArguments has supplied the
     * bundle; the first read happens later, once arguments exist.
     */
    private val entrySource: Lazy<String?> =
        lazy { arguments?.getString("source") }

    private var _loginViewModel: LoginViewModel? = null

    /** The activity-scoped login view model, once the login flow has set it up. */
    val loginViewModel: LoginViewModel?
        get() = _loginViewModel

    /**
     * The token that the Zomato login consent screen returned; the Zomato login click and the user
     * details fetch read it back.
     */
    var pendingCountryCode: String? = null
    var valueAnimator: ValueAnimator? = null

    /**
     * Set to true as the first step of setupViews; after that, hideLoadingOverlay no longer
     * removes the overlay.
     */
    var isSetupDone: Boolean = false
    var isStarted = false
    var isKeyboardVisible: Boolean = false
    /**
     * Accessing value creates the instance, so onDestroy creates one just to close it if nothing
     * used it earlier.
     */
    val zLoginUtil = lazy { ZLoginUtil() }
    private val isCountryPickerEnabled: Lazy<Boolean> = lazy { false }

    private val sourceId = lazy { "" }

    var isInternationalOrder: Boolean = false

    /**
     * Runs at construction, so isInternationalOrder is fixed before setup and hideLoadingOverlay
     * read it; the result of getContactDetails is not kept here.
     */
    init {
        ContactHelper.getContactDetails()
        isInternationalOrder = InternationalOrderFlowHelper.isInternationalDevice()
    }

    /**
     * Created in onStart and dropped in onStop, so each start and stop pair adds and removes
     * exactly one global layout listener.
     */
    private var saveAddressLayoutListener: SaveAddressLayoutListener? = null
    private val isWhatsAppEnabled: Lazy<Boolean> = lazy { false }
    /**
     * Lottie progress saved in onPause and restored in onResume, so the animation resumes from the
     * same frame.
     */
    var lottieProgress = 0f
    /**
     * Both launchers are registered as field initializers because registerForActivityResult must
     * be called before the fragment is created; their result callbacks do nothing.
     */
    val credentialLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { }
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * The sheet's visibility is stored as the keyboard flag; nothing else in this class reads it.
     */
    override fun setLoginSheetVisible(visible: Boolean) {
        isKeyboardVisible = visible

    }

    /**
     * The allowed length comes from the country code field. International codes pass bounds 7 and
     * 15 to LoginUtils, others pass exactly 10 and 10. A null phone becomes the string "null"
     * through toString.
     */
    fun isValidPhone(phone: CharSequence?): Boolean {
        val phoneNum: String = phone.toString()
        return if (getCountryCodeDigits().isInternationalCountryCode()) {
            LoginUtils.checkMediaSizeAsync(7, 15, phoneNum)
        } else {
            LoginUtils.checkMediaSizeAsync(10, 10, phoneNum)
        }
    }

    override fun setPhoneNumber(phone: String?) {

        selectedPhone = phone
    }

    /**
     * Shows the footer with the user's name and number in place of the buttons; the caller still
     * has to switch to showUserDetailsState for the footer to appear.
     */
    fun bindUserDetails(details: UserDetails) {
        with(binding.footer) {
            secondaryText.text = details.getName()
            subtitleText.text = details.getPhoneNumber()
            buttonContainer.visibility = GONE
            contentLayout.visibility = VISIBLE
        }
    }

    /**
     * Every call builds a fresh NitroOverlayData with fixed type codes and the shimmer layout that
     * the SDK callback supplies, so no earlier overlay state carries over.
     */
    fun showLoadingOverlay() {
        val old = binding.nitroOverlay
        old.visibility = VISIBLE

        val data = NitroOverlayData()
        data.overlayType = 3

        data.overlaySizeType = 5
        data.progressBarSizeType = 1
        data.shimmerLayoutID = ConsumerAppSdkInit.getCallback().getDefaultShimmerLayout()

        old.setItem(data)
    }

    /**
     * Clears the overlay only on the non-international path before setupViews has run. Because
     * setupViews sets isSetupDone first, calls made after it leave the overlay showing.
     */
    fun hideLoadingOverlay() {
        if (!isInternationalOrder && !isSetupDone) {
            val old = binding.nitroOverlay
            old.visibility = GONE
            val data = NitroOverlayData()
            data.overlayType = 0
            old.setItem(data)
        }
    }

    /**
     * Swaps the footer for the phone input card. The field is styled bold and black when it has
     * text, and medium and grey when empty. Only text of exactly ten characters gets the enabled
     * continue style, whatever the country code is.
     */
    fun showPhoneInputState() {
        binding.overlayContent.root.visibility = VISIBLE
        binding.footer.root.visibility = GONE
        updateMiddleTextVisibility()
        binding.overlayContent.container.visibility = GONE
        binding.overlayContent.titleText.visibility = GONE

        val continueButton = binding.overlayContent.textOne

        applyRoundedCorners(ResourceUtils.getDimension(R.dimen.dimen_24), continueButton)

        context?.let { ctx ->
            val phoneField = binding.overlayContent.inputEdit
            val font = if (phoneField.text.isNotEmpty()) {
                phoneField.setTextColor(ResourceUtils.getColor(R.color.black))
                Typeface.create(ThemeUtils.getThemeFontFamily(R.attr.fontFamilyBold, ctx), Typeface.NORMAL)
            } else {
                phoneField.setTextColor(ResourceUtils.getColor(R.color.sushi_grey_600))
                Typeface.create(
                    ThemeUtils.getThemeFontFamily(R.attr.fontFamilyMedium, ctx),
                    Typeface.NORMAL,
                )
            }
            phoneField.typeface = font

            if (binding.overlayContent.inputEdit.text.length == 10) {
                applyContinueButtonStyle(ctx)
            } else {
                updateContinueButtonDisabled()
            }
        }
    }

    /**
     * Inverse of showPhoneInputState: footer visible, phone card hidden.
     */
    fun showUserDetailsState() {
        binding.footer.root.visibility = VISIBLE
        binding.overlayContent.root.visibility = GONE
    }

    /**
     * Focuses [view] and opens the soft keyboard on it.
     */
    private fun showKeyboard(view: View) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * An explicit phone argument wins over the field text; the country code always comes from the
     * field. The keyboard is hidden before the check, so it is already closed when the error toast
     * shows. Returns true for a valid number even if the host is not ActivityLogin and nothing
     * opens.
     */
    override fun validatePhone(phone: String?): Boolean {
        val bundle = Bundle()
        val phoneNumber = phone ?: binding.overlayContent.inputEdit.text.toString().trim { it <= ' ' }
        val countryCode = binding.overlayContent.textFive.text.toString().trim { it <= ' ' }
        val mode = otpMode ?: ""

        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.overlayContent.inputEdit.windowToken, 0)

        if (isValidPhone(phoneNumber)) {
            bundle.putString("phone_number", phoneNumber)
            bundle.putString("country_code", countryCode)
            bundle.putString("otp_mode", mode)

            (activity as? ActivityLogin)?.openRegistrationFragment(bundle)
            return true
        } else {
            // The message follows the same country test as isValidPhone: domestic codes get the
            // ten-digit hint, international codes the generic one.
            val errorText =
                getString(
                    if (!getCountryCodeDigits().isInternationalCountryCode()) R.string.only_enter_ten_digits else R.string.enter_valid_phone_number,
                )

            showToast(0, errorText)
            return false
        }
    }

    /**
     * International devices stop at the overlay and the config observer. Other devices build the
     * LoginViewModel on the activity, so it is shared with other fragments of that activity, then
     * run setupViews. Without an attached activity the model stays null and every later access
     * goes through a null check.
     */
    override fun setup(savedInstanceState: Bundle?) {
        if (isInternationalOrder) {
            showLoadingOverlay()
            ConfigCall.loginConfigLiveData.observe(viewLifecycleOwner) { }
        } else {
            if (activity != null) {
                val factory = ViewModelFactory(LoginViewModel::class.java) { LoginViewModel(LoginRepo()) }
                _loginViewModel = ViewModelProvider(requireActivity(), factory).get(LoginViewModel::class.java)
            }
            setupViews()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The getString default covers a missing key, and the elvis covers a null arguments
        // bundle; both end as an empty string.
        phoneNumber = arguments?.getString("phone_number", "") ?: ""
        countryCode = arguments?.getString("country_code", "") ?: ""
        (activity as? ActivityLogin)?.setStatusBarColor(resources.getColor(R.color.sushi_white), true)
        // Resets the shared flag so that onResume starts the button setup unless something sets
        // the flag again first.
        LoginUtils.flag = false
    }

    override fun onDestroy() {
        zLoginUtil.value.close()
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        v?.let {
            val id = it.id
            when (id) {
                R.id.continue_button -> {
                    // With isWhatsAppEnabled fixed to false, this always picks SMS; the tap goes
                    // through only when a network is available.
                    otpMode = if (isWhatsAppMode()) "WHATSAPP" else "SMS"
                    CommonUtils.runIfNetworkAvailable(requireContext(), { trackSendOtpTapped() })
                }
                R.id.skip_login -> {
                    // Skipping clears the onboarding preference. It reports RESULT_OK to the
                    // caller except when the user came from the profile, then always closes the
                    // activity.
                    PreferencesManager.getPreferences().putBoolean("show_onboarding", false)
                    SafeAnalytics.logEvent(hashMapOf<String, Any?>("event_name" to "Skip Login Clicked"))
                    if (entrySource.value != PROFILE) {
                        activity?.setResult(Activity.RESULT_OK)
                    }
                    activity?.finish()
                }
                R.id.back_button -> {
                    activity?.finish()
                }
                // Clearing the field brings the keyboard back only while the phone card is on
                // screen, so the keyboard never opens over the footer.
                R.id.ic_cross -> {
                    binding.overlayContent.inputEdit.text.clear()
                    if (binding.overlayContent.root.visibility == View.VISIBLE) {
                        showKeyboard(binding.overlayContent.inputEdit)
                    }
                }
                R.id.middle_text -> {
                    // The middle text acts as an SMS fallback only in WhatsApp mode; in any other
                    // mode the tap is ignored.
                    if (!isWhatsAppMode()) return
                    otpMode = "SMS"
                    CommonUtils.runIfNetworkAvailable(requireContext(), { trackSendOtpTapped() })
                }
            }
        }
    }

    /**
     * Logs the trimmed field values and the current mode, then validates with a null phone, so the
     * field text is what gets checked. Every send path goes through here: continue, middle text,
     * IME Done and the phone hint.
     */
    fun trackSendOtpTapped() {
        val map = HashMap<String, Any?>()
        val phoneNumber = binding.overlayContent.inputEdit.text.toString().trim { it <= ' ' }
        val countryCode = binding.overlayContent.textFive.text.toString().trim { it <= ' ' }
        val mode = otpMode
        map["phone_number"] = phoneNumber
        map["country_code"] = countryCode
        map["mode"] = mode
        map["event_name"] = "Send Otp Tapped"
        SafeAnalytics.logEvent(map)
        validatePhone(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            LoginUtils.PHONE_HINT_REQUEST_CODE -> {
                // A result that arrives before the fragment reaches CREATED is dropped, including
                // the bottom sheet notification at the end.
                if (!isFragmentAtLeast(Lifecycle.State.CREATED)) return

                // The credential is read only for an OK result that carries data; every other case
                // falls through with null.
                val cred =
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        data.getParcelableExtra<Credential?>(Credential.EXTRA_KEY)
                    } else {
                        null
                    }

                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A picked number is kept only if its trimmed id passes isValidNumber. It
                        // is formatted into the field with the cursor at the end, the sheet is
                        // closed, and sending starts straight away.
                        cred
                            ?.id
                            ?.takeIf { id -> LoginUtils.isValidNumber(id.trim { it <= ' ' }) }
                            ?.let { validNumber ->
                                binding.overlayContent.inputEdit.setText(LoginUtils.formatNumber(validNumber))
                                binding.overlayContent.inputEdit.setSelection(binding.overlayContent.inputEdit.text?.length ?: 0)
                                setPhoneNumber(LoginUtils.formatNumber(validNumber))

                                (childFragmentManager.findFragmentByTag("phone_login_bottom_sheet") as? PhoneLoginBottomSheetFragment)
                                    ?.dismiss()

                                trackSendOtpTapped()
                            }
                            ?: run {
                                // valid cred nahi mila
                                showToast(0, "Please try again with a different mobile number")

                                // The cursor moves to the end only when the card is visible, so
                                // the user can edit the number straight away.
                                if (binding.overlayContent.root.visibility == View.VISIBLE) {
                                    binding.overlayContent.inputEdit.setSelection(binding.overlayContent.inputEdit.text?.length ?: 0)
                                    showKeyboard(binding.overlayContent.inputEdit)
                                }
                            }
                    }

                    else -> {
                        // On cancel or any other result code, the keyboard is reopened so the user
                        // can type the number by hand.
                        if (binding.overlayContent.root.visibility == View.VISIBLE) {
                            showKeyboard(binding.overlayContent.inputEdit)
                        }
                    }
                }

                (childFragmentManager.findFragmentByTag("phone_login_bottom_sheet") as? PhoneLoginBottomSheetFragment)
                    ?.let { PhoneLoginBottomSheetFragment.onHintResultHandled(it) }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)

        }
    }

    /**
     * Visibility is set from the mode first, so non-WhatsApp mode ends hidden. In WhatsApp mode
     * the text also fades in, gets bottom padding and takes the grey style.
     */
    private fun updateMiddleTextVisibility() {
        binding.overlayContent.textFour.visibility =
            if (isWhatsAppMode()) View.VISIBLE else View.GONE
        if (isWhatsAppMode()) {
            binding.overlayContent.textFour.visibility = View.VISIBLE
            applyStateAnimation(binding.overlayContent.textFour, AnimationType.ALPHA_EFFECT)
            binding.overlayContent.textFour.setPaddingRes(bottom = R.dimen.padding_12)
            applyMiddleTextStyle()
        }
    }

    /**
     * Enabled state. In WhatsApp mode the middle text turns green 700, in contrast to the grey 400
     * that updateContinueButtonDisabled applies through applyMiddleTextStyle. The button gets the
     * theme colour background.
     */
    fun applyContinueButtonStyle(ctx: Context) {
        if (isWhatsAppMode()) {
            binding.overlayContent.textFour.setTextData(
                ZTextData.create(
                    33,
                    TextData(
                        getOtpSubtitle(),
                        textSizeData = TextSizeData("semibold", "300"),
                        colorData = ColorData(
                            color = "green",
                            shade = "700",
                        ),
                    ),
                ),
            )
        }

        val button = binding.overlayContent.textOne
        button.setRoundedBackground(
            ThemeUtils.getThemeColor(R.attr.themeColor500, ctx),
            ThemeUtils.getThemeColor(R.attr.themeColor500, ctx),
            ResourceUtils.getColor(R.color.sushi_green_800),
            ResourceUtils.getDimension(R.dimen.sushi_spacing_base),
        )
    }

    private fun applyMiddleTextStyle() {
        if (!isWhatsAppMode()) return

        binding.overlayContent.textFour.setTextData(
            ZTextData.create(
                33,
                TextData(
                    getOtpSubtitle(),
                    textSizeData = TextSizeData("semibold", "300"),
                    colorData = ColorData(
                        color = "grey",
                        shade = "400",
                    ),
                ),
            ),
        )
    }

    /**
     * In WhatsApp mode this yields the send-via string filled with the SMS label; otherwise it
     * yields the or text.
     */
    private fun getOtpSubtitle(): String =
        if (isWhatsAppMode()) {
            ResourceUtils.getString(R.string.send_otp_via).format(ResourceUtils.getString(R.string.sms))
        } else {
            ResourceUtils.getString(R.string.or_text)
        }

    override fun get(): Fragment = this

    override val screenType: ScreenType get() = ScreenType.LoginScreen

    override val screenEventName: String get() = ScreenEventName.LoginScreen.event

    override fun getCustomScreenProperties(): HashMap<String, Any>? = null

    override val screenVisitMode: ScreenVisitTrackMode get() = ScreenVisitTrackMode.AUTO

    override val baseViewModel: BaseViewModel? get() = null

    /**
     * Supplies the generated inflater that BaseFragment uses to create the OverlayBinding.
     */
    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, OverlayBinding> = ::inflateFragmentLogin

    /**
     * Restores the saved Lottie frame and resumes 200 ms later. When LoginUtils.flag is set, the
     * footer is shown as it is; otherwise the button setup coroutine starts again.
     */
    override fun onResume() {
        super.onResume()
        binding.animation.apply {
            setProgress(lottieProgress)
            postDelayed({ resumeAnimation() }, 200)
        }
        if (LoginUtils.flag) {
            binding.footer.footerLayout.visibility = View.VISIBLE
        } else {
            setupZButton()
        }
    }

    /**
     * Pauses before reading progress, so the saved value matches the frame left on screen.
     */
    override fun onPause() {
        super.onPause()
        binding.animation.apply {
            pauseAnimation()
            lottieProgress = progress
        }
    }

    /**
     * Starts a one-shot location detection, but only when the source is APP_LAUNCH and the host is
     * ActivityLogin.
     */
    fun detectLocationIfAppLaunch() {
        if (entrySource.value == APP_LAUNCH) {
            (activity as? ActivityLogin)?.let { activity ->
                activity.detectLocation(
                    LocationDetectedCallback(),
                    LocationUpdateType.ONE_SHOT,
                )
            }
        }
    }

    fun getSourceId(): String = sourceId.value

    /**
     * The member is also named getZToken, so the aliased import is what calls the top-level
     * function instead of this method. It runs in the fragment's scope, which ends when the
     * fragment is destroyed.
     */
    private fun getZToken() {
        lifecycleScope.launch { fetchZTokenSuspending() }
    }

    /**
     * Uses the view lifecycle scope, so the work is cancelled when the view is destroyed, even if
     * the fragment lives on. That matters because onResume may launch it again.
     */
    private fun setupZButton() {
        viewLifecycleOwner.lifecycleScope.launch { setupZButtonSuspending() }
    }

    /**
     * Handles only CountryCode actions. The chip shows the flag URL, or gets null data when there
     * is none. The prefix becomes "+code", and the field is cleared because the allowed length may
     * change. Returns false for anything else so the caller can route it.
     */
    override fun handleAction(data: ActionItemData?): Boolean {
        val actionData = data?.actionData

        if (actionData is CountryCode) {
            binding.overlayContent.chipText.setData(
                actionData.url?.let {
                    createCountryChip(it)
                },
            )
            binding.overlayContent.textFive.text = "+${actionData.code}"

            binding.overlayContent.inputEdit.text.clear()
            return true
        }

        return false
    }

    override fun onStart() {
        super.onStart()
        // The null check stops a second listener from being created if onStart runs again without
        // a matching onStop.
        if (saveAddressLayoutListener == null) {
            saveAddressLayoutListener = SaveAddressLayoutListener(
                1,
                this,
                binding,
            )
        }
        saveAddressLayoutListener?.let {
            binding.root.viewTreeObserver?.addOnGlobalLayoutListener(it)
        }
    }

    /**
     * Removing the listener from the same ViewTreeObserver it was added to keeps the listener from
     * leaking across stops.
     */
    override fun onStop() {
        super.onStop()
        saveAddressLayoutListener?.let { list ->
            binding.root.viewTreeObserver?.removeOnGlobalLayoutListener(list)
            saveAddressLayoutListener = null
        }
        // A fresh LiveData drops any verification result posted before the stop; the old
        // instance's observers stop receiving values.
        _loginViewModel?.numberVerification = MutableLiveData()
    }

    private fun isWhatsAppMode(): Boolean = isWhatsAppEnabled.value

    fun updateContinueButtonDisabled() {
        binding.overlayContent.textOne.setRoundedBackground(
            ResourceUtils.getColor(R.color.sushi_grey_500),
            ResourceUtils.getColor(R.color.sushi_grey_500),
            ResourceUtils.getColor(R.color.sushi_grey_600),
            ResourceUtils.getDimension(R.dimen.sushi_spacing_base),
        )

        applyMiddleTextStyle()
    }

    /**
     * Strips '+' and spaces from the ends, so "+91" yields 91. Text that is empty or not numeric
     * throws NumberFormatException.
     */
    fun getCountryCodeDigits(): Int {
        val countryCodeText = binding.overlayContent.textFive.text
        return countryCodeText.toString().trim('+', ' ').toInt()
    }

    /**
     * Marks setup as done and shows the overlay before the token fetch starts, then builds every
     * static view. Listeners and watchers come after the texts and prefill values, so the first
     * real change goes through the same handlers as user input.
     */
    private fun setupViews() {
        isSetupDone = true
        showLoadingOverlay()
        getZToken()
        applyRoundedCorners(0, ResourceUtils.getDimension(R.dimen.sushi_spacing_base), binding.overlayContent.textOne)
        applyRoundedCorners(0, ResourceUtils.getDimension(R.dimen.sushi_spacing_base), binding.overlayContent.container)

        updateContinueButtonDisabled()

        val backgroundData = ConsumerAppSdkInit.getCallback().loginCallback.buildLoginUIConfig().background
        (backgroundData.mediaData as? AnimationData)?.let { animationData ->
            binding.animation.visibility = VISIBLE
            binding.animation.loadLottieAnimation(animationData)

            val screenWidth = DeviceDetails.getScreenWidth()
            // The height keeps the asset's ratio at full width: a 1080 px screen with heightRatio
            // 2 gives a 540 px tall animation, pinned to the root's top.
            val animationHeight = (screenWidth / (animationData.heightRatio)).toInt()

            val layoutParams = ConstraintLayout.LayoutParams(screenWidth, animationHeight).apply {
                topToTop = binding.root.id
            }
            binding.animation.layoutParams = layoutParams
        } ?: run {
            binding.animation.visibility = GONE
        }

        binding.image.setImageResource(ConsumerAppSdkInit.getCallback().loginCallback.buildLoginUIConfig().headerImage)

        binding.action.setTextData(
            ZTextData.create(
                58,
                TextData(
                    ResourceUtils.getString(R.string.login_intent),
                    textSizeData = TextSizeData("extrabold", "800"),
                    colorData = ColorData(
                        color = "black",
                        shade = "500",
                    ),
                ),
            ),
        )

        binding.overlayContent.textThree.setTextData(
            ZTextData.create(
                34,
                TextData(
                    ResourceUtils.getString(R.string.login_signup_heading),
                    textSizeData = TextSizeData("semibold", "400"),
                    colorData = ColorData(
                        color = "grey",
                        shade = "900",
                    ),
                ),
            ),
        )

        // The picker flag is fixed to false, so the else branch sets the wider margin and hides
        // the chip.
        if (isCountryPickerEnabled.value) {
            binding.overlayContent.innerContainer.setMarginsRes(R.dimen.margin_12)
            binding.overlayContent.chipText.visibility = VISIBLE
            binding.overlayContent.chipText.setData(
                createCountryChip(
                    "https://cdn.app.example/layout-engine/v2/2024-08/country_1.png",
                ),
            )
            ImpressionAnalytics.trackImpression(hashMapOf<String, Any?>("event_name" to "COUNTRY_PICKER_ICON_SHOWN"))
        } else {
            binding.overlayContent.innerContainer.setMarginsRes(R.dimen.qd_margin_16)
            binding.overlayContent.chipText.visibility = GONE
        }

        LoginUtils.createTermsText(
            requireContext(),
            binding.title,
            ResourceUtils.getString(R.string.login_terms),
        )

        // PROFILE gets a back arrow and no subtitle. APP_LAUNCH hides the icon, shows the subtitle
        // and detects location. Any other source gets the plain back icon. A null source changes
        // nothing.
        entrySource.value?.let { source ->
            when (source) {
                PROFILE -> {
                    binding.icon.visibility = VISIBLE
                    binding.icon.setIconData(
                        IconData(
                            _code = ResourceUtils.getString(R.string.qd_icon_font_back_arrow),
                        ),
                    )
                    binding.subtitle.visibility = GONE
                }

                APP_LAUNCH -> {
                    binding.icon.visibility = GONE
                    binding.subtitle.visibility = VISIBLE
                    lifecycleScope.launch {
                        detectLocationIfAppLaunch()
                    }
                }
                else -> {
                    binding.icon.visibility = VISIBLE
                    binding.icon.setIconData(
                        IconData(
                            _code = ResourceUtils.getString(R.string.qd_icon_font_back),
                        ),
                    )
                    binding.subtitle.visibility = GONE
                }
            }
        }
        binding.overlayContent.textOne.text = if (isWhatsAppMode()) {
            val header = ResourceUtils.getString(R.string.whatsapp)
            ResourceUtils.getString(R.string.send_otp_via).format(header)
        } else {
            ResourceUtils.getString(R.string.continue_text)
        }
        updateMiddleTextVisibility()

        // These three observers are bound to the fragment's lifecycle rather than the view's, so
        // they stay registered until the fragment is destroyed.
        _loginViewModel?.loginVerification?.observe(this) { }
        _loginViewModel?.userDetails?.observe(this) { }
        _loginViewModel?.loading?.observe(this) { }

        // Collects the second element of the pair that subscribe returns, in the fragment's scope,
        // so collection ends when the fragment is destroyed.
        val loginUpdates = getAppStore().subscribe(requireActivity()) { it }.second

        lifecycleScope.launch {
            loginUpdates.collect { }
        }
        _loginViewModel?.countrySelectionPage?.observe(
            viewLifecycleOwner,
        ) { }

        _loginViewModel?.loadingState?.observe(
            viewLifecycleOwner,
        ) { }
        binding.overlayContent.textOne.setOnClickListener(this)
        binding.overlayContent.textFour.setOnClickListener(this)
        binding.subtitle.setOnClickListener(this)
        binding.icon.setOnClickListener(this)
        binding.overlayContent.iconText.setOnClickListener(this)
        // Focusing the field always switches to the phone card and restyles it, even while the
        // footer is showing.
        binding.overlayContent.inputEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showPhoneInputState()
            }
        }
        // Done on the keyboard sends just like the continue button; other actions return false so
        // default handling still applies.
        binding.overlayContent.inputEdit.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    trackSendOtpTapped()
                    true
                }

                else -> false
            }
        }
        if (isCountryPickerEnabled.value) {
            binding.overlayContent.chipText.setOnClickListener { }
        }

        // Mode 0 of the login watcher restyles the field, switches the continue button on for a
        // number that isValidPhone accepts and trims input past the country's length limit.
        binding.overlayContent.inputEdit.addTextChangedListener(
            LoginTextWatcher(this, 0),
        )
        // Setting the prefilled text after the watcher is attached passes it through the watcher,
        // so a valid prefill enables the button.
        if (phoneNumber != "") {
            binding.overlayContent.inputEdit.setText(phoneNumber)
        }
        if (countryCode.isNotBlank()) {
            binding.overlayContent.textFive.text = countryCode
        }

        // The root defers IME insets and animates with the keyboard instead of jumping
        val rootInsetsListener = InsetsListener(
            WindowInsetsCompat.Type.systemBars(),
            WindowInsetsCompat.Type.ime(),
        ) { }
        // The same listener object gets both the animation callback and the apply listener, so the
        // insets it defers and the ones it animates come from one place.
        ViewCompat.setWindowInsetsAnimationCallback(binding.root, rootInsetsListener)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, rootInsetsListener)

        // CONTINUE_ON_SUBTREE lets the inset animation also reach the views below the continue
        // button while this listener moves the container background.
        ViewCompat.setWindowInsetsAnimationCallback(
            binding.overlayContent.textOne,
            BgInsetsListener(
                binding.container,
                WindowInsetsCompat.Type.systemBars(),
                WindowInsetsCompat.Type.ime(),
                WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE,
            ) { },
        )

        // Gives the phone field its own inset animation callback, separate from the button's.
        ViewCompat.setWindowInsetsAnimationCallback(
            binding.overlayContent.inputEdit,
            PhoneFocusListener(binding.overlayContent.inputEdit),
        )
    }

    companion object {
        const val DEFAULT_ZERO = 0
        /**
         * Logs the login button tap with the button's label and the caller's source id, which may
         * be null.
         */
        fun trackZomatoLoginClicked(entrySourceId: String?) {
            val map = HashMap<String, Any?>()
            map["event_name"] = "Zomato Login Clicked"
            map["cta_text"] = ResourceUtils.getString(R.string.login_with_zomato)
            map["entry_source_id"] = entrySourceId
            SafeAnalytics.logEvent(map)
        }

        /**
         * Builds the country chip with the flag at the given URL as a grey 600 prefix image, a
         * fixed suffix icon, left padding only and zero layout spacing.
         */
        private fun createCountryChip(url: String): ChipSnippetData {
            return ChipSnippetData(
                prefixImage = ImageData(
                    url = url,
                    bgColor = ColorData(
                        color = "grey",
                        shade = "600",
                    ),
                ),
                suffixIcon = IconData("e874", 22),
                backgroundData = ChipBackgroundData(
                    padding = "2,0,0,0",
                ),
                isTextINChip = true,
                chipLayoutData = CommonUtils.createCombinedLayoutConfig("0,0,0,0", "0,0,0,0"),
                alignment = "center",
            )
        }

        /**
         * Entry source values matched against the "source" argument; PROFILE stays inside this
         * class, while APP_LAUNCH is public.
         */
        private const val PROFILE = "PROFILE"
        const val APP_LAUNCH = "APP_LAUNCH"
    }
}
