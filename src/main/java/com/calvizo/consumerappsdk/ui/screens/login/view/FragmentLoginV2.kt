/*
 * Runs the login screen: it plays a full-screen background media, shows a shimmer placeholder,
 * then picks which login card to show by chaining async checks. `setup` starts
 * `setupCalvizoLogin`, whose fallback is `setupZomatoLogin`, which in turn shows either the
 * partner-plus-phone card or the phone-only card. A valid phone number moves on to the
 * registration fragment of the host `ActivityLogin`. Partner login either verifies a cached token
 * or launches a consent activity whose result reaches the view model. Phone-hint results refill
 * the input and reopen the bottom sheet found by the tag "phone_login_bottom_sheet", while
 * lifecycle callbacks add and remove the layout listener and pause or resume the media.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.calvizo.consumerappsdk.ui.screens.login.api.LoginRepo
import androidx.lifecycle.lifecycleScope
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.base.core.extensions.setNavigationBarColor
import com.calvizo.base.core.extensions.setStatusBarColor
import com.calvizo.calvizoCommonsKit.base.action.interfaces.PermissionRequesterProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.common.models.LocationUpdateType
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.getPlayerView
import com.calvizo.calvizoCommonsKit.utils.extensions.isFragmentAtLeast
import com.calvizo.calvizoCommonsKit.utils.extensions.prepareFullScreenLayout
import com.calvizo.calvizoCommonsKit.utils.extensions.setTransparentStatusBar
import com.calvizo.calvizoCommonsKit.utils.extensions.showToast
import com.calvizo.calvizoCommonsKit.utils.getMediaAspectRatio
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRequestHandler
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.FragmentLoginV2Binding
import com.calvizo.consumerappsdk.databinding.LayoutPhoneCardBinding
import com.calvizo.consumerappsdk.databinding.LayoutThirdPartyCardBinding
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.consumerappsdk.ui.base.BaseFragment
import com.calvizo.consumerappsdk.ui.base.BaseLocationActivity
import com.calvizo.consumerappsdk.ui.screens.login.interfaces.LoginSheetHost
import com.calvizo.consumerappsdk.ui.screens.login.utils.BgInsetsListener
import com.calvizo.consumerappsdk.ui.screens.login.utils.LoginUtils
import com.calvizo.consumerappsdk.ui.screens.login.utils.InsetsListener
import com.calvizo.consumerappsdk.ui.screens.login.utils.PhoneFocusListener
import com.calvizo.consumerappsdk.ui.screens.login.utils.thirdparty.CalvizoLoginUtil
import com.calvizo.consumerappsdk.ui.screens.login.utils.thirdparty.ZomatoLoginUtil
import com.calvizo.consumerappsdk.ui.screens.login.viewmodel.LoginViewModel
import com.google.android.gms.auth.api.credentials.Credential
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.nativeotp.view.DashedUnderlineSpan
import timber.log.Timber

/**
 * Acts as the `LoginSheetHost` for the phone bottom sheet and as its own
 * `PermissionRequesterProvider`, so child sheets reach validation and permissions through this
 * fragment.
 */
class FragmentLoginV2 :
    BaseFragment<FragmentLoginV2Binding>(),
    LoginSheetHost,
    PermissionRequesterProvider {
    /**
     * Holds only the last value passed to `setLoginSheetVisible`; nothing else in this class
     * writes it.
     */
    var keyboardVisible = false
    /**
     * Built on first access through a factory that creates the view model with a new `LoginRepo`,
     * and scoped to this fragment by `ViewModelProvider`.
     */
    val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(LoginViewModel::class.java) { LoginViewModel(LoginRepo()) })[LoginViewModel::class.java]
    }
    private val primaryLoginUtil: CalvizoLoginUtil by lazy { CalvizoLoginUtil() }
    val partnerLoginUtil: ZomatoLoginUtil by lazy { ZomatoLoginUtil() }
    /**
     * Read once from the "source" argument. "APP_LAUNCH" shows the skip button instead of back and
     * allows location detection, and the value is forwarded into the registration arguments.
     */
    val launchSource: String? by lazy { arguments?.getString("source") }
    /**
     * Written only by `updateEntryPoint`, which each of the two card setup methods calls with its
     * own tag.
     */
    private var entryPoint: String? = null
    var animator: ValueAnimator? = null
    /**
     * Keeps the currently added layout listener so that `setGlobalLayoutListener(null)` knows
     * which one to remove.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Both permission callbacks are no-ops; the handler is handed out through
     * `getPermissionRequester`.
     */
    private val permissionRequester =
        PermissionRequestHandler(
            this,
            { _, _ -> },
            { _, _ -> },
        )

    /**
     * Registered in a property initializer because AndroidX requires result launchers to be
     * registered before the fragment is created.
     */
    val partnerLoginLauncher: ActivityResultLauncher<Intent> =
        this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            val authCode = result.data?.getStringExtra("code")
            // Verifies only when the consent activity returned OK and supplied a "code" extra. Any
            // other outcome clears the loading state that `startPartnerLogin` switched on.
            if (result.resultCode == Activity.RESULT_OK && authCode != null) {
                loginViewModel.verifyZomatoLogin(authCode, partnerLoginUtil.clientId)
            } else {
                loginViewModel.setLoadingMessage(null, false)
            }
        }

    /**
     * Handles the phone-number hint picker; `onActivityResult` repeats this logic for the
     * request-code path.
     */
    val phoneLoginLauncher: ActivityResultLauncher<Intent> =
        this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Skips all work if the fragment has been detached, because the steps below touch
                // `binding` and `childFragmentManager`.
                if (isAdded) {
                    val credential = result.data?.getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential")
                    var phoneNumber: String? = null
                    if (credential != null) {
                        val fullNumber = credential.id
                        phoneNumber = if (fullNumber == null) {
                            null
                        } else {
                            // The trimmed id is what gets checked, but the untrimmed id is what is
                            // kept and later formatted.
                            val phoneNumberPattern = LoginUtils.isValidPhoneNumber(fullNumber.trim { it <= ' ' })
                            if (phoneNumberPattern) fullNumber else null
                        }
                    }
                    if (phoneNumber != null) {
                        binding.phoneCard.inputPhone.apply {
                            // Putting the cursor at the end lets the user keep typing after the
                            // filled number.
                            setText(LoginUtils.formatPhoneNumber(phoneNumber))
                            setSelection(text?.length ?: 0)
                        }
                        (
                            childFragmentManager.findFragmentByTag(
                                "phone_login_bottom_sheet",
                            ) as? PhoneLoginBottomSheetFragment
                            )?.showKeyboardDelayed()
                    } else {
                        // Reached when there is no credential, no id, or an id that fails
                        // validation; the user is sent back to typing by hand.
                        showToast(0, "Please try again with a different mobile number")
                        if (binding.phoneCard.root.isVisible) {
                            binding.phoneCard.inputPhone.apply { setSelection(text?.length ?: 0) }
                            showKeyboard(binding.phoneCard.inputPhone)
                        }
                    }
                    (childFragmentManager.findFragmentByTag("phone_login_bottom_sheet") as? PhoneLoginBottomSheetFragment)?.dismiss()
                    showPhoneLoginSheet()
                }
            } else {
                // If the picker was cancelled, focus goes back to the inline input when its card
                // is showing, and to the sheet as well.
                if (binding.phoneCard.root.isVisible) {
                    showKeyboard(binding.phoneCard.inputPhone)
                }
                (
                    childFragmentManager.findFragmentByTag(
                        "phone_login_bottom_sheet",
                    ) as? PhoneLoginBottomSheetFragment
                    )?.showKeyboardDelayed()
            }
        }

    override fun get(): Fragment {
        return this
    }

    /**
     * Returns this fragment only when `clazz` is `PermissionRequesterProvider` or one of its
     * supertypes (such as `Any`); for every other class it returns null.
     */
    override fun <T> get(clazz: Class<T>): T? {
        return if (clazz.isAssignableFrom(PermissionRequesterProvider::class.java)) {
            @Suppress("UNCHECKED_CAST")
            this as T
        } else {
            null
        }
    }

    /**
     * This screen has no base view model; its state lives in `loginViewModel`.
     */
    override val baseViewModel: BaseViewModel?
        get() = null

    override val screenType: ScreenType
        get() = ScreenType.LoginScreen

    override val screenEventName: String
        get() = ScreenEventName.LoginScreen.event

    override val screenVisitMode: ScreenVisitTrackMode
        get() = ScreenVisitTrackMode.AUTO

    override fun getCustomScreenProperties(): HashMap<String, Any>? {
        return null
    }

    /**
     * The base fragment uses this reference to inflate `binding`.
     */
    override fun getBindingInflater(): (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> FragmentLoginV2Binding {
        return FragmentLoginV2Binding::inflate
    }

    /**
     * Location detection starts at most once per fragment instance, and only for the "APP_LAUNCH"
     * source. The flag is set before the cast, so a host that is not a `BaseLocationActivity`
     * never gets a later attempt.
     */
    fun updateEntryPoint(entryPoint: String?) {
        this.entryPoint = entryPoint
        if (this.launchSource == "APP_LAUNCH" && !locationDetectionStarted) {
            locationDetectionStarted = true
            (activity as? BaseLocationActivity<*>)?.detectLocation(
                LoginLocationCallbacks(this),
                LocationUpdateType.ONE_SHOT,
            )
        }
    }

    var locationRequested = false
    /**
     * Guard read and set only by `updateEntryPoint`.
     */
    var locationDetectionStarted = false

    /**
     * Passing null removes the stored listener; passing a listener adds it. Either way the new
     * value is stored afterwards, so the next null call removes the right one. This needs
     * `binding` to exist.
     */
    fun setGlobalLayoutListener(layoutListener: ViewTreeObserver.OnGlobalLayoutListener?) {
        if (layoutListener == null) {
            binding
                .root.viewTreeObserver
                ?.removeOnGlobalLayoutListener(this.globalLayoutListener)
        } else {
            binding
                .root.viewTreeObserver
                ?.addOnGlobalLayoutListener(layoutListener)
        }
        this.globalLayoutListener = layoutListener
    }

    override fun onStart() {
        super.onStart()
        // The null check stops a second listener from being added while one is already registered;
        // `onStop` clears the stored one, so each start adds exactly one.
        if (this.globalLayoutListener == null) {
            setGlobalLayoutListener(
                // Kind 2 of the login action collapses the media once the keyboard opens.
                ViewTreeObserver.OnGlobalLayoutListener { LoginV2Action(this, 2).invoke() },
            )
        }
    }

    override fun onStop() {
        // Swapping in a fresh LiveData detaches everything observing the old instance and drops
        // its last value, so nothing stale is delivered after a restart.
        loginViewModel.numberVerification = MutableLiveData()
        setGlobalLayoutListener(null)
        super.onStop()
    }

    /**
     * Extension on the phone card binding, so the bare names below resolve to that card's views.
     * It ends by restyling the continue button for whatever text is already typed.
     */
    fun LayoutPhoneCardBinding.bindPhoneCardText() {
        title.bindTextDataWithDefaults(
            ZTextData.create(
                type = 34,
                textData = TextData(ResourceUtils.getString(R.string.login_signup_heading)),
                colorRes = R.color.sushi_white,
            ),
        )

        continueButton.apply {
            isVisible = true
            ViewUtils.setRoundedBackground(
                0,
                ResourceUtils.getDimension(R.dimen.sushi_corner_radius_large), this
            )
            bindTextDataWithDefaults(
                ZTextData.create(
                    type = 34,
                    textData = TextData(ResourceUtils.getString(R.string.continue_text), alignment = "center"),
                    colorRes = R.color.sushi_white,
                ),
            )
        }

        updateContinueButton(inputPhone.text?.toString())
    }

    /**
     * Styles the third-party card: rounded backgrounds, a white title, and a dashed-underlined
     * phone-number choice that opens the phone sheet.
     */
    fun LayoutThirdPartyCardBinding.bindThirdPartyCard() {
        ViewUtils.setRoundedBackground(
            0,
            ResourceUtils.getDimension(R.dimen.sushi_corner_radius_huge), root
        )
        title.apply {
            setTextViewType(34)
            textColor = ResourceUtils.getColor(R.color.sushi_white)
        }
        subtitle.doOnInflate { }
        ViewUtils.setRoundedBackground(
            0,
            ResourceUtils.getDimension(R.dimen.sushi_corner_radius_large), loginButtonBackground
        )
        val choiceText = ResourceUtils.getString(R.string.phone_number_choice_text)
        textPhoneNumber.apply {
            val span =
                DashedUnderlineSpan(
                    ResourceUtils.getColor(R.color.sushi_green_700),
                    choiceText,
                    context,
                )
            // CalvizoTextView keeps the spannable builder as given, so no buffer type is needed.
            text = SpannableStringBuilder(choiceText)
                .apply {
                    // The span covers the whole choice text. With INCLUSIVE_EXCLUSIVE, text
                    // inserted at the start would take the span, but text appended at the end
                    // would not.
                    setSpan(
                        span,
                        0,
                        choiceText.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                    )
                }
            setOnClickListener {
                showPhoneLoginSheet()
            }
        }
    }

    /**
     * `context` here is the fragment's context. The method returns early when that is missing or
     * when the fragment is below CREATED, which leaves the styling unchanged.
     */
    fun LayoutPhoneCardBinding.updateContinueButton(text: String?) {
        val context = context ?: return
        if (!this@FragmentLoginV2.isFragmentAtLeast(Lifecycle.State.CREATED)) return
        // Any non-empty text gets the bold font and empty or null text gets the medium font,
        // independent of validity.
        inputPhone.typeface =
            if (!text.isNullOrEmpty()) {
                Typeface.create(
                    ThemeUtils.getFontFamily(R.attr.fontFamilyBold, context),
                    Typeface.BOLD,
                )
            } else {
                Typeface.create(
                    ThemeUtils.getFontFamily(R.attr.fontFamilyMedium, context),
                    Typeface.NORMAL,
                )
            }
        // Only a number that passes `isValidPhoneNumber` turns the button green. For example,
        // "98765" gets the bold font but keeps the grey button.
        val backgroundColor =
            when (text) {
                null -> ResourceUtils.getColor(R.color.sushi_grey_500)
                else -> {
                    if (LoginUtils.isValidPhoneNumber(text)) {
                        ResourceUtils.getColor(R.color.sushi_green_700)
                    } else {
                        ResourceUtils.getColor(R.color.sushi_grey_500)
                    }
                }
            }
        ViewUtils.setBackgroundWithRadius(
            backgroundColor,
            ResourceUtils.getDimension(R.dimen.sushi_corner_radius_large), continueButton
        )
    }

    /**
     * Shows a new sheet under the tag that the result handlers later use to find, dismiss, or
     * refocus it.
     */
    fun showPhoneLoginSheet() {
        CommonUtils.runWithContext(
            requireContext(),
        ) {
            PhoneLoginBottomSheetFragment().show(childFragmentManager, "phone_login_bottom_sheet")
        }
    }

    /**
     * Fallback card when no partner token can be fetched. `updateEntryPoint` runs before the
     * lifecycle check, so location detection can start even when the views are no longer usable.
     */
    fun setupPhoneLoginUI() {
        updateEntryPoint("PHONE")
        // Stops before touching `binding` if the fragment is below CREATED.
        if (!isFragmentAtLeast(Lifecycle.State.CREATED)) return
        binding.thirdPartyCard.root.isVisible = false
        binding.shimmerCard.root.isVisible = false
        binding.phoneCard.apply {
            root.isVisible = true
            bindPhoneCardText()
            middleText.isVisible = false
            // The partner login button, its progress bar and its info text all stay hidden on the
            // phone-only card.
            loginButtonBackground.isVisible = false
            pbLoginButton.isVisible = false
            loginButton.isVisible = false
            infoText.isVisible = false
        }
    }

    /**
     * Shown when a partner token can be fetched: the phone card plus an "or" divider, a red
     * partner login button and an info line.
     */
    fun setupPartnerLoginUI() {
        updateEntryPoint("ZOMATO_WITH_PHONE")
        if (!isFragmentAtLeast(Lifecycle.State.CREATED)) return
        binding.thirdPartyCard.root.isVisible = false
        binding.shimmerCard.root.isVisible = false
        binding.phoneCard.apply {
            root.isVisible = true
            bindPhoneCardText()
            middleText.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 13,
                    textData = TextData(ResourceUtils.getString(R.string.or_text)),
                    colorRes = R.color.sushi_white,
                ),
            )
            loginButtonBackground.apply {
                isVisible = true
                ViewUtils.setRoundedBackground(
                    0,
                    ResourceUtils.getDimension(R.dimen.sushi_corner_radius_large),
                    this
                )
                // The red fill is applied after the rounded shape with the same radius, so the
                // final background is red with rounded corners.
                ViewUtils.setBackgroundWithRadius(
                    ResourceUtils.getColor(R.color.sushi_red_500),
                    ResourceUtils.getDimension(R.dimen.sushi_corner_radius_large),
                    this
                )
                setOnClickListener {
                    startPartnerLogin()
                }
            }
            pbLoginButton.apply {
                isVisible = false
            }
            loginButton
                .bindTextDataWithDefaults(
                    ZTextData.create(
                        type = 34,
                        textData = TextData(ResourceUtils.getString(R.string.login_with_zomato), alignment = "center"),
                        colorRes = R.color.sushi_white,
                    ),
                )
            infoText
                .bindTextDataWithDefaults(
                    ZTextData.create(
                        type = 11,
                        textData = TextData(ResourceUtils.getString(R.string.zomato_login_info_text)),
                        colorRes = R.color.sushi_white,
                    ),
                )
        }
    }

    /**
     * Checks the network first, showing a toast and returning with no loading state set when
     * offline.
     */
    fun startPartnerLogin() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            showToast(0, ResourceUtils.getString(R.string.emptycases_no_internet))
            return
        }

        SafeAnalytics.logEvent(
            hashMapOf<String, Any?>(
                "event_name" to "Zomato Login Clicked",
                "cta_text" to ResourceUtils.getString(R.string.login_with_zomato),
                "entry_source_id" to partnerLoginUtil.clientId,
            ),
        )

        try {
            // Loading is switched on before the branch. The verify call or
            // `partnerLoginLauncher`'s callback is what later resolves it.
            loginViewModel.setLoadingMessage(null, true)
            val token = partnerLoginUtil.token
            // A cached token is verified directly, without opening the consent screen.
            if (token != null) {
                loginViewModel.verifyZomatoLogin(token, partnerLoginUtil.clientId)
            } else {
                // An implicit intent by action name, carrying the client id; its result comes back
                // through `partnerLoginLauncher`.
                val intent = Intent("com.application.zomato.loginConsent")
                intent.putExtra("client_id", partnerLoginUtil.clientId)
                partnerLoginLauncher.launch(intent)
            }
        } catch (e: Throwable) {
            Timber.d(Throwable("ZOMATO_LOGIN: ${e.message}", e))
            loginViewModel.setLoadingMessage(null, false)
        }
    }

    /**
     * Entry point called by the base fragment once the binding exists. It lays out the screen,
     * wires the phone input, observes the view model and starts the card-selection chain.
     */
    override fun setup(savedInstanceState: Bundle?) {
        activity?.prepareFullScreenLayout()
        activity?.setTransparentStatusBar()
        activity?.setStatusBarColor(ResourceUtils.getColor(R.color.color_transparent), false)
        activity?.setNavigationBarColor(ResourceUtils.getColor(R.color.color_black))
        val background =
            ConsumerAppSdkInit.getCallback()
                .loginCallback
                .buildLoginUIConfig()
                .background
        // The media config comes from the SDK's login callback. `buildLoginUIConfig` is called
        // again below for the header image, so it is built twice.
        binding.media.setMedia(background, layoutParams = binding.media.layoutParams, shouldAutoPlay = true)
        binding.media.playerViewContainer?.getPlayerView()?.let { playerView ->
            val params = playerView.layoutParams as ConstraintLayout.LayoutParams
            val ratio = background.getMediaAspectRatio()
            // With an "H," prefix, ConstraintLayout computes the height from the width. For
            // example, a ratio of 0.5 gives "H,0.5:1", which makes the height twice the width.
            params.dimensionRatio = "H,$ratio:1"
            // -1 is ConstraintLayout's UNSET value, so this drops the bottom constraint and the
            // player is sized by the ratio from its top.
            params.bottomToBottom = -1
            playerView.layoutParams = params
        }
        binding.headerImage.setImageResource(
            ConsumerAppSdkInit.getCallback()
                .loginCallback
                .buildLoginUIConfig()
                .headerImage,
        )

        // The layout is full screen under a transparent status bar, so this height is needed to
        // push the skip and back buttons below it. It uses the system dimen when present and
        // otherwise the top of the visible window frame; without an activity it stays 0.
        val statusBarHeight: Float = run {
            var top = 0f
            activity?.let { activity ->
                val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
                top = if (resourceId > 0) {
                    activity.resources.getDimensionPixelSize(resourceId).toFloat()
                } else {
                    val rect = Rect()
                    activity.window.decorView.getWindowVisibleDisplayFrame(rect)
                    rect.top.toFloat()
                }
            }
            top
        }
        // The margin is applied when the view is inflated rather than here.
        binding.skipLogin.doOnInflate { view ->
            (
                view.layoutParams
                    as ConstraintLayout.LayoutParams
                ).apply {
                    this.topMargin = statusBarHeight.toInt()
                }
        }
        binding.backButton.doOnInflate { view ->
            (
                view.layoutParams
                    as ConstraintLayout.LayoutParams
                ).apply {
                    this.topMargin = statusBarHeight.toInt()
                }
        }

        if (launchSource == "APP_LAUNCH") {
            binding.backButton.isVisible = false
            binding.skipLogin.isVisible = true
        } else {
            binding.skipLogin.isVisible = false
            binding.backButton.isVisible = true
        }
        LoginUtils.setTermsText(
            requireContext(),
            binding.textMainTermsContainer,
            ResourceUtils.getString(R.string.login_terms),
        )

        // The shimmer shows until `setupPhoneLoginUI` or `setupPartnerLoginUI` replaces it with a
        // real card.
        binding.thirdPartyCard.root.isVisible = false
        binding.phoneCard.root.isVisible = false
        binding.shimmerCard.root.isVisible = true

        binding.phoneCard.icCross.setOnClickListener {
            binding.phoneCard.inputPhone.text?.clear()
        }

        binding.phoneCard.inputPhone.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) showKeyboard(view)
        }

        // The Done action runs validation and returns its result as "handled"; any other action
        // returns false so the default editor behavior still runs.
        binding.phoneCard.inputPhone.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                validatePhone(null)
            } else {
                false
            }
        }

        binding.phoneCard.inputPhone.addTextChangedListener(
            PhoneInputWatcher(
                this,
                this,
            ),
        )

        binding.phoneCard.continueButton.setOnClickListener {
            validatePhone(null)
        }

        // The root view defers the keyboard insets until the inset animation is done
        val rootInsetsCallback = InsetsListener(6, 8) { }
        // One listener object serves as both the insets-animation callback and the apply-insets
        // listener for the root view.
        ViewCompat.setWindowInsetsAnimationCallback(binding.root, rootInsetsCallback)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, rootInsetsCallback)

        ViewCompat.setWindowInsetsAnimationCallback(
            binding.phoneCard.continueButton,
            BgInsetsListener(binding.bgView, 6, 8, 1) { },
        )

        ViewCompat.setWindowInsetsAnimationCallback(
            binding.phoneCard.inputPhone,
            PhoneFocusListener(
                binding.phoneCard.inputPhone,
            ),
        )

        // Each LiveData goes to a `LoginV2ResultHandler` with its own kind value. Observers bound
        // to `viewLifecycleOwner` are removed when the view is destroyed.
        loginViewModel.loginVerification.observe(viewLifecycleOwner, LiveDataObserverWrapper(0, LoginV2ResultHandler(this, 1)))
        loginViewModel.userDetails.observe(viewLifecycleOwner, LiveDataObserverWrapper(0, LoginV2ResultHandler(this, 3)))
        loginViewModel.loadingState
            .observe(viewLifecycleOwner, LiveDataObserverWrapper(0, LoginV2ResultHandler(this, 0)))
        // The error event, like the other observers, is tied to the view lifecycle.
        loginViewModel.loading.observe(viewLifecycleOwner, LiveDataObserverWrapper(0, LoginV2ResultHandler(this, 2)))

        // Starts the async chain that replaces the shimmer with a card.
        setupCalvizoLogin()
    }

    /**
     * Runs in the view lifecycle scope, so the fetch is cancelled with the view.
     * `setupZomatoLogin` is passed as the fallback, and handler kind 4 receives the user data.
     */
    fun setupCalvizoLogin() {
        if (isFragmentAtLeast(Lifecycle.State.CREATED)) {
            viewLifecycleOwner.lifecycleScope.launch {
                primaryLoginUtil.fetchUserData(
                    context,
                    LoginV2ResultHandler(this@FragmentLoginV2, 4),
                    this@FragmentLoginV2::setupZomatoLogin,
                )
            }
        }
    }

    /**
     * The success lambda's `launch` uses the enclosing coroutine's scope to build the partner
     * card. The failure path calls `setupPhoneLoginUI` directly.
     */
    fun setupZomatoLogin() {
        if (isFragmentAtLeast(Lifecycle.State.CREATED)) {
            viewLifecycleOwner.lifecycleScope.launch {
                partnerLoginUtil.canFetchToken(
                    context,
                    { launch { setupPartnerLoginUI() } },
                    this@FragmentLoginV2::setupPhoneLoginUI,
                )
            }
        }
    }

    /**
     * Focuses [view] and opens the soft keyboard on it.
     */
    private fun showKeyboard(view: android.view.View) {
        // Focus has to be on the view before `showSoftInput`, which targets the focused view.
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * An explicit number wins over the typed text. For example, with null and input " 9876543210
     * ", the number becomes "9876543210". The keyboard is hidden whether or not the number is
     * valid.
     */
    fun goToNextScreen(phoneNumber: String?): Boolean {
        val number = phoneNumber ?: binding.phoneCard.inputPhone.text
            .toString()
            .trim { it <= ' ' }
        val countryCode = binding.phoneCard.tvIsdInd.text.toString()
            .trim { it <= ' ' }
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.phoneCard.inputPhone.windowToken, 0)

        // Returns true once the number is valid, even if the host is not `ActivityLogin` and no
        // navigation happens.
        return if (LoginUtils.isValidPhoneNumber(number)) {
            SafeAnalytics.logEvent(
                hashMapOf<String, Any?>(
                    "event_name" to "Send Otp Tapped",
                    "phone_number" to number,
                    "country_code" to countryCode,
                    "mode" to "SMS",
                ),
            )

            // The keys read by the registration screen: number, country code from the ISD label, a
            // fixed SMS mode, and the launch source.
            val args =
                Bundle().apply {
                    putString("phone_number", number)
                    putString("country_code", countryCode)
                    putString("otp_mode", "SMS")
                    putString("source", launchSource)
                }

            (activity as? ActivityLogin)?.openRegistrationFragment(args)
            true
        } else {
            // Invalid input shows a toast and returns false, which callers such as the Done action
            // pass on.
            showToast(0, ResourceUtils.getString(R.string.only_enter_ten_digits))
            false
        }
    }

    // The number is not kept here: validatePhone already moves on to the next screen with it.
    override fun setPhoneNumber(phoneNumber: String?) {
    }

    /**
     * Request-code path for the phone hint picker, following the same steps as
     * `phoneLoginLauncher`. Any other request code goes to the superclass.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Result of the phone number hint picker
        if (requestCode == LoginUtils.PHONE_HINT_REQUEST_CODE) {
            if (isFragmentAtLeast(Lifecycle.State.CREATED)) {
                if (resultCode == Activity.RESULT_OK) {
                    val credential = data?.getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential")
                    var phoneNumber: String? = null
                    if (credential != null) {
                        val fullNumber = credential.id
                        phoneNumber = if (fullNumber == null) {
                            null
                        } else {
                            val phoneNumberPattern = LoginUtils.isValidPhoneNumber(fullNumber.trim { it <= ' ' })
                            if (phoneNumberPattern) fullNumber else null
                        }
                    }
                    if (phoneNumber != null) {
                        binding.phoneCard.inputPhone.apply {
                            setText(LoginUtils.formatPhoneNumber(phoneNumber))
                            setSelection(text?.length ?: 0)
                        }
                        LoginUtils.formatPhoneNumber(phoneNumber)
                        (
                            childFragmentManager.findFragmentByTag(
                                "phone_login_bottom_sheet",
                            ) as? PhoneLoginBottomSheetFragment
                            )?.dismiss()
                        // The old sheet is dismissed and a new one is shown, so the filled number
                        // is entered in a fresh sheet.
                        showPhoneLoginSheet()
                    } else {
                        showToast(0, "Please try again with a different mobile number")
                        if (binding.phoneCard.root.isVisible) {
                            binding.phoneCard.inputPhone.apply { setSelection(text?.length ?: 0) }
                            showKeyboard(binding.phoneCard.inputPhone)
                        }
                    }
                } else {
                    // On a cancelled or failed pick, the inline input gets focus back when its
                    // card is visible.
                    if (binding.phoneCard.root.isVisible) showKeyboard(binding.phoneCard.inputPhone)
                }
                (
                    childFragmentManager.findFragmentByTag(
                        "phone_login_bottom_sheet",
                    ) as? PhoneLoginBottomSheetFragment
                    )?.showKeyboardDelayed()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Sheet entry point for validation; `goToNextScreen` does the work.
     */
    override fun validatePhone(phoneNumber: String?): Boolean = goToNextScreen(phoneNumber)

    override fun getPermissionRequester(): PermissionRequestHandler = permissionRequester

    /**
     * Both utilities are lazy, so calling `close` here creates them first if they were never used.
     */
    override fun onDestroy() {
        primaryLoginUtil.close()
        partnerLoginUtil.close()
        super.onDestroy()
    }

    override fun setLoginSheetVisible(visible: Boolean) {
        keyboardVisible = visible
    }

    override fun onDestroyView() {
        // The media is released before `super` so that `binding` is still available.
        binding.media.release()
        super.onDestroyView()
    }

    override fun onPause() {
        // Pausing touches `binding`, so it only runs when the fragment is at least CREATED.
        if (isFragmentAtLeast(Lifecycle.State.CREATED)) {
            binding.media.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The resume is delayed by 200 ms, and RESUMED is checked again because the fragment may
        // have paused during the delay.
        this.binding.media.postDelayed(
            {
                if (isFragmentAtLeast(Lifecycle.State.RESUMED)) {
                    binding.media.resume()
                }
            },
            200L,
        )
    }
}
