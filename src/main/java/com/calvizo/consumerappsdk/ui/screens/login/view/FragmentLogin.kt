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
import com.calvizo.calvizoCommonsKit.utils.setTouchAnimation
import com.calvizo.calvizoCommonsKit.utils.extensions.isFragmentAtLeast
import com.calvizo.calvizoCommonsKit.utils.extensions.isInternationalCountryCode
import com.calvizo.calvizoCommonsKit.utils.extensions.loadAnimation
import com.calvizo.calvizoCommonsKit.utils.extensions.showToast
import com.calvizo.commonWidgetizedUiKit.models.actions.CountryCode
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.OverlayBinding
import com.calvizo.consumerappsdk.ui.base.BaseFragment
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.models.NitroOverlayData
import com.calvizo.consumerappsdk.ui.screens.address.saveaddress.SaveAddressLayoutListener
import com.calvizo.consumerappsdk.ui.screens.login.interfaces.LoginSheetHost
import com.calvizo.consumerappsdk.ui.screens.login.models.UserDetails
import com.calvizo.consumerappsdk.ui.screens.login.utils.BgInsetsListener
import com.calvizo.consumerappsdk.ui.screens.login.utils.InsetsListener
import com.calvizo.consumerappsdk.ui.screens.login.utils.LoginUtils
import com.calvizo.consumerappsdk.ui.screens.login.utils.PhoneFocusListener
import com.calvizo.consumerappsdk.ui.screens.login.utils.ZLoginUtil
import com.calvizo.consumerappsdk.ui.screens.login.viewmodel.LoginViewModel
import com.calvizo.consumerappsdk.utils.extensions.applyButtonStyle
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
import payments.zomato.paymentkit.ui.setCornerRadius

class FragmentLogin : BaseFragment<OverlayBinding>(), View.OnClickListener, ActionHandler2, LoginSheetHost {
    var selectedPhone: String? = null
    private var phoneNumber: String = ""
    private var countryCode: String = ""
    private var otpMode: String? = null
    private var extraInfo: String? = null

    private val entrySource: Lazy<String?> =
        lazy { arguments?.getString("source") }

    private var _loginViewModel: LoginViewModel? = null
    var valueAnimator: ValueAnimator? = null

    var isSetupDone: Boolean = false
    var isStarted = false
    var isKeyboardVisible: Boolean = false
    val zLoginUtil = lazy { ZLoginUtil() }
    private val isCountryPickerEnabled: Lazy<Boolean> = lazy { false }

    private val sourceId = lazy { "" }

    var isInternationalOrder: Boolean = false

    init {
        ContactHelper.getContactDetails()
        isInternationalOrder = InternationalOrderFlowHelper.isInternationalDevice
    }

    private var saveAddressLayoutListener: SaveAddressLayoutListener? = null
    private val isWhatsAppEnabled: Lazy<Boolean> = lazy { false }
    var lottieProgress = 0f
    val credentialLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { }
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun set(visible: Boolean) {
        isKeyboardVisible = visible

    }

    /**
     * The allowed length depends on the selected country code. International codes accept 7 to 15
     * characters, so "+44" with "2071234567" passes. The domestic code needs exactly 10, so a
     * 9-digit entry fails.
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

    fun bindUserDetails(details: UserDetails) {
        with(binding.zomatoLoginLayout) {
            userName.text = details.getName()
            userPhone.text = details.getPhoneNumber()
            userDetailsLoader.visibility = GONE
            userDetailsContainer.visibility = VISIBLE
        }
    }

    fun showLoadingOverlay() {
        val old = binding.nitroOverlay
        old.visibility = VISIBLE

        val data = NitroOverlayData()
        data.levelOfDetail = 3

        data.sizeMode = 5
        data.theme = 1
        data.appearance = ConsumerAppSdkInit.getCallback().getOverlayAppearance()

        old.setItem(data)
    }

    fun hideLoadingOverlay() {
        // The overlay is cleared only on the domestic path before setupViews has run. Once
        // isSetupDone is true, or for international devices, it is left as it is.
        if (!isInternationalOrder && !isSetupDone) {
            val old = binding.nitroOverlay
            old.visibility = GONE
            val data = NitroOverlayData()
            data.levelOfDetail = 0
            old.setItem(data)
        }
    }

    fun showPhoneInputState() {
        binding.phoneLayout.root.visibility = VISIBLE
        binding.zomatoLoginLayout.root.visibility = GONE
        updateMiddleTextVisibility()
        binding.phoneLayout.loginOptionsLayout.visibility = GONE
        binding.phoneLayout.infoText.visibility = GONE

        val continueButton = binding.phoneLayout.continueButton

        setCornerRadius(ResourceUtils.getDimension(R.dimen.dimen_24), continueButton)

        context?.let { ctx ->
            val phoneField = binding.phoneLayout.inputPhone
            val font = if (phoneField.text.isNotEmpty()) {
                Typeface.create(ThemeUtils.getThemeFontFamily(R.attr.fontFamilyBold, ctx), ResourceUtils.getColor(R.color.black))
            } else {
                Typeface.create(
                    ThemeUtils.getThemeFontFamily(R.attr.fontFamilyMedium, ctx),
                    ResourceUtils.getColor(R.color.sushi_grey_600),
                )
            }
            phoneField.typeface = font

            // The enabled style is tied to exactly 10 characters, the same as the text watcher,
            // even when an international code would accept other lengths.
            if (binding.phoneLayout.inputPhone.text.length == 10) {
                applyContinueButtonStyle(ctx)
            } else {
                updateContinueButtonDisabled()
            }
        }
    }

    fun showUserDetailsState() {
        binding.zomatoLoginLayout.root.visibility = VISIBLE
        binding.phoneLayout.root.visibility = GONE
    }

    /**
     * The explicit phone argument wins. Without it, the typed number is used after trimming every
     * character up to and including the space, so control characters go too. The keyboard is
     * hidden before validating, so it closes even when the number is rejected.
     */
    override fun validatePhone(phone: String?): Boolean {
        val bundle = Bundle()
        val phoneNumber = phone ?: binding.phoneLayout.inputPhone.text.toString().trim { it <= ' ' }
        val countryCode = binding.phoneLayout.countryCodeText.text.toString().trim { it <= ' ' }
        val mode = otpMode ?: ""

        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.phoneLayout.inputPhone.windowToken, 0)

        if (isValidPhone(phoneNumber)) {
            bundle.putString("phone_number", phoneNumber)
            bundle.putString("country_code", countryCode)
            bundle.putString("otp_mode", mode)

            (activity as? ActivityLogin)?.openRegistrationFragment(bundle)
            return true
        } else {
            val errorText =
                getString(
                    if (!getCountryCodeDigits().isInternationalCountryCode()) R.string.only_enter_ten_digits else R.string.enter_valid_phone_number,
                )

            showToast(0, errorText)
            return false
        }
    }

    override fun setup(savedInstanceState: Bundle?) {
        // International devices show the overlay and wait on config without building the view
        // model or the views. Domestic devices get an activity-scoped LoginViewModel, created only
        // while attached, and then set up the views.
        if (isInternationalOrder) {
            showLoadingOverlay()
            ConfigCall.configLiveData.observe(viewLifecycleOwner) { }
        } else {
            if (activity != null) {
                val factory = ViewModelFactory(LoginViewModel::class.java) { LoginViewModel() }
                _loginViewModel = ViewModelProvider(requireActivity(), factory).get(LoginViewModel::class.java)
            }
            setupViews()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        phoneNumber = arguments?.getString("phone_number", "") ?: ""
        countryCode = arguments?.getString("country_code", "") ?: ""
        (activity as? ActivityLogin)?.setStatusBarColor(resources.getColor(R.color.sushi_white), true)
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
                    // The mode is recorded before tracking, because trackSendOtpTapped logs it and
                    // validatePhone forwards it.
                    otpMode = if (isWhatsAppMode()) "WHATSAPP" else "SMS"
                    CommonUtils.runIfConnected(requireContext()) { trackSendOtpTapped() }
                }
                // Turns off onboarding for later launches. RESULT_OK is reported only when login
                // was not entered from the profile, and the screen always closes.
                R.id.skip_login -> {
                    PreferencesManager.getPreferences().putBoolean("show_onboarding", false)
                    SafeAnalytics.trackEvent(hashMapOf<String, Any?>("event_name" to "Skip Login Clicked"))
                    // The profile entry point does not report OK, so the caller sees the
                    // activity's default result.
                    if (entrySource.value != PROFILE) {
                        activity?.setResult(Activity.RESULT_OK)
                    }
                    activity?.finish()
                }
                R.id.back_button -> {
                    activity?.finish()
                }
                R.id.ic_cross -> {
                    binding.phoneLayout.inputPhone.text.clear()
                    if (binding.phoneLayout.root.visibility == View.VISIBLE) {
                        showKeyboard(binding.phoneLayout.inputPhone)
                    }
                }
                // Offers the SMS fallback, and it is active only in WhatsApp mode.
                R.id.middle_text -> {
                    if (!isWhatsAppMode()) return
                    otpMode = "SMS"
                    CommonUtils.runIfConnected(requireContext()) { trackSendOtpTapped() }
                }
            }
        }
    }

    fun trackSendOtpTapped() {
        val map = HashMap<String, Any?>()
        val phoneNumber = binding.phoneLayout.inputPhone.text.toString().trim { it <= ' ' }
        val countryCode = binding.phoneLayout.countryCodeText.text.toString().trim { it <= ' ' }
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
            // Handles the phone-number hint result under this fixed request code. It returns early
            // once the fragment has dropped below CREATED, because the steps below touch the view
            // binding.
            6843 -> {
                if (!isFragmentAtLeast(Lifecycle.State.CREATED)) return

                val cred =
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        data.getParcelableExtra<Credential?>(Credential.EXTRA_KEY)
                    } else {
                        null
                    }

                when (resultCode) {
                    Activity.RESULT_OK -> {
                        cred
                            ?.id
                            ?.takeIf { id -> LoginUtils.isValidNumber(id.trim { it <= ' ' }) }
                            ?.let { validNumber ->
                                binding.phoneLayout.inputPhone.setText(LoginUtils.formatNumber(validNumber))
                                // Moves the cursor to the end of the inserted text. The null
                                // fallback puts it at 0 for an empty field.
                                binding.phoneLayout.inputPhone.setSelection(binding.phoneLayout.inputPhone.text?.length ?: 0)
                                setPhoneNumber(LoginUtils.formatNumber(validNumber))

                                (childFragmentManager.findFragmentByTag("phone_login_bottom_sheet") as? PhoneLoginBottomSheetFragment)
                                    ?.dismiss()

                                trackSendOtpTapped()
                            }
                            ?: run {
                                // valid cred nahi mila
                                showToast(0, "Please try again with a different mobile number")

                                if (binding.phoneLayout.root.visibility == View.VISIBLE) {
                                    binding.phoneLayout.inputPhone.setSelection(binding.phoneLayout.inputPhone.text?.length ?: 0)
                                    showKeyboard(binding.phoneLayout.inputPhone)
                                }
                            }
                    }

                    else -> {
                        // On cancel or any other result, the keyboard is restored only if the
                        // phone input state is the one on screen.
                        if (binding.phoneLayout.root.visibility == View.VISIBLE) {
                            showKeyboard(binding.phoneLayout.inputPhone)
                        }
                    }
                }

                (childFragmentManager.findFragmentByTag("phone_login_bottom_sheet") as? PhoneLoginBottomSheetFragment)
                    ?.let { PhoneLoginBottomSheetFragment.onHintResultHandled(it) }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)

        }
    }

    private fun updateMiddleTextVisibility() {
        // The visibility is set for both branches first. The WhatsApp branch then adds touch
        // animation, padding and styling.
        binding.phoneLayout.middleText.visibility =
            if (isWhatsAppMode()) View.VISIBLE else View.GONE
        if (isWhatsAppMode()) {
            binding.phoneLayout.middleText.visibility = View.VISIBLE
            binding.phoneLayout.middleText.setTouchAnimation(AnimationType.ALPHA_EFFECT)
            binding.phoneLayout.middleText.setPaddingRes(bottom = R.dimen.padding_12)
            applyMiddleTextStyle()
        }
    }

    fun applyContinueButtonStyle(ctx: Context) {
        // In WhatsApp mode, enabling the button also turns the SMS fallback text green. The
        // disabled state returns it to grey through applyMiddleTextStyle.
        if (isWhatsAppMode()) {
            binding.phoneLayout.middleText.setTextData(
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

        val button = binding.phoneLayout.continueButton
        applyButtonStyle(
            button,
            ThemeUtils.getThemeColor(R.attr.themeColor500, ctx),
            ThemeUtils.getThemeColor(R.attr.themeColor500, ctx),
            ResourceUtils.getColor(R.color.sushi_green_800),
            ResourceUtils.getDimension(R.dimen.sushi_spacing_base),
        )
    }

    private fun applyMiddleTextStyle() {
        if (!isWhatsAppMode()) return

        binding.phoneLayout.middleText.setTextData(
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
     * In WhatsApp mode the subtitle offers sending the OTP via SMS. Otherwise it shows the "or"
     * text.
     */
    private fun getOtpSubtitle(): String =
        if (isWhatsAppMode()) {
            ResourceUtils.getString(R.string.send_otp_via).format(ResourceUtils.getString(R.string.sms))
        } else {
            ResourceUtils.getString(R.string.or_text)
        }

    override fun get(): Fragment = this

    override fun getScreenType(): ScreenType = ScreenType.LoginScreen

    override fun getScreenEventName(): String = ScreenEventName.LoginScreen.getEvent()

    override fun getCustomScreenProperties(): HashMap<String, Any?>? = null

    override fun getScreenVisitMode(): ScreenVisitTrackMode = ScreenVisitTrackMode.AUTO

    override fun getBaseViewModel(): BaseViewModel? = null

    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, OverlayBinding> = OverlayBinding::inflate

    override fun onResume() {
        super.onResume()
        // Resumes the background animation from the saved progress, after a 200 ms delay. onPause
        // saves that progress.
        binding.lottie.apply {
            setProgress(lottieProgress)
            postDelayed({ resumeAnimation() }, 200)
        }
        // When the flag is set, the login button is shown directly. Otherwise the button setup
        // runs again. onCreate clears the flag.
        if (LoginUtils.flag) {
            binding.zomatoLoginLayout.zomatoLoginButton.visibility = View.VISIBLE
        } else {
            setupZButton()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.lottie.apply {
            f()
            lottieProgress = progress
        }
    }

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

    private fun getZToken() {
        lifecycleScope.launch { fetchZTokenSuspending() }
    }

    private fun setupZButton() {
        viewLifecycleOwner.lifecycleScope.launch { setupZButtonSuspending() }
    }

    override fun handleAction(data: ActionItemData?): Boolean {
        val actionData = data?.actionData

        if (actionData is CountryCode) {
            binding.phoneLayout.countryChip.setData(
                actionData.url?.let {
                    createCountryChip(it)
                },
            )
            // Picking a country replaces the code label and clears the typed number, because the
            // length rules change with the code.
            binding.phoneLayout.countryCodeText.text = "+${actionData.code}"

            binding.phoneLayout.inputPhone.text.clear()
            return true
        }

        return false
    }

    override fun onStart() {
        super.onStart()
        // The layout listener is created on every start and removed on stop, so it never stays
        // registered twice.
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

    override fun onStop() {
        super.onStop()
        saveAddressLayoutListener?.let { list ->
            binding.root.viewTreeObserver?.removeOnGlobalLayoutListener(list)
            saveAddressLayoutListener = null
        }
        // The login result LiveData is replaced on stop, so a result delivered earlier is not
        // observed again by new observers.
        _loginViewModel?.loginResult = MutableLiveData()
    }

    private fun isWhatsAppMode(): Boolean = isWhatsAppEnabled.value

    fun updateContinueButtonDisabled() {
        applyButtonStyle(
            binding.phoneLayout.continueButton,
            ResourceUtils.getColor(R.color.sushi_grey_500),
            ResourceUtils.getColor(R.color.sushi_grey_500),
            ResourceUtils.getColor(R.color.sushi_grey_600),
            ResourceUtils.getDimension(R.dimen.sushi_spacing_base),
        )

        applyMiddleTextStyle()
    }

    fun getCountryCodeDigits(): Int {
        val countryCodeText = binding.phoneLayout.countryCodeText.text
        // Takes the country code label such as "+91", strips the leading '+' and spaces, and
        // parses 91. A label that is empty or holds anything other than digits after trimming
        // makes toInt() throw, so this label must always contain a numeric code before phone
        // validation runs.
        return countryCodeText.toString().trim('+', ' ').toInt()
    }

    private fun setupViews() {
        // Set before anything else, so hideLoadingOverlay skips its reset from this point on.
        isSetupDone = true
        showLoadingOverlay()
        getZToken()
        applyRoundedCorners(0, ResourceUtils.getDimension(R.dimen.sushi_spacing_base), binding.phoneLayout.continueButton)
        applyRoundedCorners(0, ResourceUtils.getDimension(R.dimen.sushi_spacing_base), binding.phoneLayout.loginOptionsLayout)

        updateContinueButtonDisabled()

        val backgroundData = ConsumerAppSdkInit.getCallback().loginUiProvider.getLoginUiConfig().background
        (backgroundData.mediaData as? AnimationData)?.let { animationData ->
            binding.lottie.visibility = VISIBLE
            binding.lottie.loadAnimation(animationData)

            val screenWidth = DeviceDetails.getScreenWidth()
            // The height follows the animation's ratio. A 1080px-wide screen with a heightRatio of
            // 1.5 gives 720px, truncated toward zero.
            val animationHeight = (screenWidth / (animationData.heightRatio)).toInt()

            val layoutParams = ConstraintLayout.LayoutParams(screenWidth, animationHeight).apply {
                i = binding.root.id
            }
            binding.lottie.layoutParams = layoutParams
        } ?: run {
            binding.lottie.visibility = GONE
        }

        binding.headerImage.setImageResource(ConsumerAppSdkInit.getCallback().loginUiProvider.getLoginUiConfig().headerImage)

        binding.loginTitle.setTextData(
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

        binding.phoneLayout.heading.setTextData(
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

        if (isCountryPickerEnabled.value) {
            binding.phoneLayout.inputPhoneContainer.setMarginsRes(R.dimen.margin_12)
            binding.phoneLayout.countryChip.visibility = VISIBLE
            binding.phoneLayout.countryChip.setData(
                createCountryChip(
                    "https://cdn.app.example/layout-engine/v2/2024-08/country_1.png",
                ),
            )
            ImpressionAnalytics.trackImpression(hashMapOf<String, Any?>("event_name" to "COUNTRY_PICKER_ICON_SHOWN"))
        } else {
            binding.phoneLayout.inputPhoneContainer.setMarginsRes(R.dimen.qd_margin_16)
            binding.phoneLayout.countryChip.visibility = GONE
        }

        LoginUtils.createTermsText(
            requireContext(),
            binding.textMainTermsContainer,
            ResourceUtils.getString(R.string.login_terms),
        )

        // Profile shows a back arrow, app launch shows skip and detects location, and any other
        // source shows a back icon. A null source changes neither button.
        entrySource.value?.let { source ->
            when (source) {
                PROFILE -> {
                    binding.backButton.visibility = VISIBLE
                    binding.backButton.setIconData(
                        IconData(
                            code = ResourceUtils.getString(R.string.qd_icon_font_back_arrow),
                        ),
                    )
                    binding.skipLogin.visibility = GONE
                }

                APP_LAUNCH -> {
                    binding.backButton.visibility = GONE
                    binding.skipLogin.visibility = VISIBLE
                    lifecycleScope.launch {
                        detectLocationIfAppLaunch()
                    }
                }
                else -> {
                    binding.backButton.visibility = VISIBLE
                    binding.backButton.setIconData(
                        IconData(
                            code = ResourceUtils.getString(R.string.qd_icon_font_back),
                        ),
                    )
                    binding.skipLogin.visibility = GONE
                }
            }
        }
        // The button names WhatsApp as the channel only when WhatsApp mode is on.
        binding.phoneLayout.continueButton.text = if (isWhatsAppMode()) {
            val header = ResourceUtils.getString(R.string.whatsapp)
            ResourceUtils.getString(R.string.send_otp_via).format(header)
        } else {
            ResourceUtils.getString(R.string.continue_text)
        }
        updateMiddleTextVisibility()

        _loginViewModel?.loginState?.observe(this) { }
        _loginViewModel?.userDetails?.observe(this) { }
        _loginViewModel?.errorState?.observe(this) { }

        // Only the flow half of the pair returned by select is kept.
        val loginUpdates = getAppStore().select(requireActivity()) { it }.second

        lifecycleScope.d {
            loginUpdates.collect { }
        }
        _loginViewModel?.snippetUpdates?.observe(
            viewLifecycleOwner,
        ) { }

        _loginViewModel?.permissionRequest?.observe(
            viewLifecycleOwner,
        ) { }
        binding.phoneLayout.continueButton.setOnClickListener(this)
        binding.phoneLayout.middleText.setOnClickListener(this)
        binding.skipLogin.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
        binding.phoneLayout.icCross.setOnClickListener(this)
        binding.phoneLayout.inputPhone.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showPhoneInputState()
            }
        }
        binding.phoneLayout.inputPhone.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    trackSendOtpTapped()
                    true
                }

                else -> false
            }
        }
        if (isCountryPickerEnabled.value) {
            binding.phoneLayout.countryChip.setOnClickListener { }
        }

        // The first callback switches the button between enabled and disabled at exactly 10
        // characters. The second hides the hint text at 10 and shows it for any other length.
        binding.phoneLayout.inputPhone.addTextChangedListener(
            LoginTextWatcher(
                { text ->
                    if (text.length == 10) {
                        applyContinueButtonStyle(requireContext())
                    } else {
                        updateContinueButtonDisabled()
                    }
                },
                { text ->
                    binding.phoneLayout.infoText.visibility = if (text.length == 10) GONE else VISIBLE
                },
            ),
        )
        // A number and code passed in the arguments prefill the form. Prefilling happens after the
        // watcher is attached, so the button style updates as well.
        if (phoneNumber != "") {
            binding.phoneLayout.inputPhone.setText(phoneNumber)
        }
        if (countryCode.isNotBlank()) {
            binding.phoneLayout.countryCodeText.text = countryCode
        }

        // The root defers IME insets and animates with the keyboard instead of jumping
        val rootInsetsListener = InsetsListener(
            WindowInsetsCompat.Type.systemBars(),
            WindowInsetsCompat.Type.ime(),
        ) { }
        ViewCompat.setWindowInsetsAnimationCallback(binding.root, rootInsetsListener)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, rootInsetsListener)

        // The continue button keeps dispatching to its subtree, so the background view can follow
        // the keyboard animation together with it.
        ViewCompat.setWindowInsetsAnimationCallback(
            binding.phoneLayout.continueButton,
            BgInsetsListener(
                binding.bgView,
                WindowInsetsCompat.Type.systemBars(),
                WindowInsetsCompat.Type.ime(),
                WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE,
            ) { },
        )

        ViewCompat.setWindowInsetsAnimationCallback(
            binding.phoneLayout.inputPhone,
            PhoneFocusListener(binding.phoneLayout.inputPhone),
        )
    }

    companion object {
        const val DEFAULT_ZERO = 0
        fun trackZomatoLoginClicked(entrySourceId: String?) {
            val map = HashMap<String, Any?>()
            map["event_name"] = "Zomato Login Clicked"
            map["cta_text"] = ResourceUtils.getString(R.string.login_with_zomato)
            map["entry_source_id"] = entrySourceId
            SafeAnalytics.trackEvent(map)
        }

        private fun createCountryChip(url: String): ChipSnippetData {
            return ChipSnippetData(
                image = ImageData(
                    url = url,
                    colorData = ColorData(
                        color = "grey",
                        shade = "600",
                    ),
                ),
                iconData = IconData("e874", 22),
                chipBackgroundData = ChipBackgroundData(
                    padding = "2,0,0,0",
                ),
                isTextINChip = true,
                layoutConfig = CommonUtils.createCombinedLayoutConfig("0,0,0,0", "0,0,0,0"),
                snippetAlign = "center",
            )
        }

        private const val PROFILE = "PROFILE"
        const val APP_LAUNCH = "APP_LAUNCH"
    }
}
