/*
 * Hosts the login screen: it shows one of two login fragments, chosen by API version, and handles
 * the verification callback. When verification succeeds, it clears or keeps location data, stores
 * the user's credentials, updates analytics and in-memory user details, returns a result intent
 * and finishes. It then launches any pending deeplink model on the current top activity. The
 * launch arguments are read lazily from the intent extras. Tracking libraries are stopped or
 * restarted depending on the international flow, both at setup and on destroy when no response has
 * arrived.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.commit
import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.base.utility.stack.activity.ActivityStack
import com.calvizo.bistro.callbacks.consumerappsdk.BistroConsumerAppCallbacks
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.models.base.IRequestCodeProvider
import com.calvizo.calvizoCommonsKit.models.base.QDPageModel
import com.calvizo.calvizoCommonsKit.network.helpers.NetworkHelper
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentStackMethod
import com.calvizo.calvizoCommonsKit.utils.extensions.addOrReplaceFragment
import com.calvizo.calvizoCommonsKit.utils.extensions.logToAnalytics
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.ActivityLoginBinding
import com.calvizo.consumerappsdk.deeplink.DeeplinkRouter
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.consumerappsdk.libraries.appsflyer.AppsFlyerTracker
import com.calvizo.consumerappsdk.libraries.clevertap.CleverTapManager
import com.calvizo.consumerappsdk.notification.BaseFcmService
import com.calvizo.consumerappsdk.notification.deviceinfo.DeviceInfo
import com.calvizo.consumerappsdk.ui.base.BaseFragment
import com.calvizo.consumerappsdk.ui.base.BaseLocationActivity
import com.calvizo.consumerappsdk.ui.screens.login.constants.LoginEntrySource
import com.calvizo.consumerappsdk.ui.screens.login.interfaces.VerificationListener
import com.calvizo.consumerappsdk.ui.screens.login.models.Verification
import com.calvizo.consumerappsdk.ui.screens.login.utils.LoginUtils
import com.calvizo.monitoring.MonitoringRegistry
import com.calvizo.preferences.PreferencesManager
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.blinkitanalytics.base.init.UserModelUpdater
import com.daldelia.blinkitanalytics.identification.model.UserModel
import com.daldelia.quickdelivery.base.cart.InstantCartHelper
import com.daldelia.quickdelivery.base.init.ContactDetails
import com.daldelia.quickdelivery.base.init.UserDetails
import com.daldelia.quickdelivery.common.helpers.ContactHelper
import com.daldelia.quickdelivery.config.constants.FetchConfigState
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.android.zcommons.baseClasses.BackPressPropagator
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActivityLogin : BaseLocationActivity<ActivityLoginBinding>(), BackPressPropagator, VerificationListener {

    /**
     * Page model used to open this activity. The fallback built from loose extras leaves
     * requestCode null.
     */
    data class LoginModel(
        override var requestCode: Int? = null,
        val source: LoginEntrySource?,
        val intentDeeplink: String? = null
    ) : QDPageModel, IRequestCodeProvider {
        override fun getClazz(): Class<*> = ActivityLogin::class.java
    }

    /**
     * Set at the start of onSuccessResponse, even when verification fails. Once set, onDestroy no
     * longer toggles the tracking libraries.
     */
    private var isSuccessResponseReceived = false

    /**
     * A serialized LoginModel under "model" takes priority. Otherwise the model is built from the
     * "source" and "intent_deeplink" extras. An extra that is missing or of the wrong type becomes
     * null.
     */
    private val loginArgumentsModel: LoginModel by lazy {
        (intent.extras?.getSerializable("model") as? LoginModel) ?: LoginModel(source = intent.extras?.get("source") as? LoginEntrySource, intentDeeplink = intent.extras?.get("intent_deeplink") as? String)
    }

    /**
     * Fragments that handle back presses get the first chance to consume the event. If none does
     * and the launch source is APP_LAUNCH, the activity finishes with CODE_FINISH (1002).
     * Returning false leaves the press to the caller.
     */
    override fun onBackPress(): Boolean {
        if (backPressConsumer?.onBackPress() == true) {
            return true
        }
        if (loginArgumentsModel.source == LoginEntrySource.APP_LAUNCH) {
            setResult(CODE_FINISH)
            finish()
            return true
        }
        return false
    }

    /**
     * Passing true shuts down CleverTap and stops AppsFlyer. Passing false initializes CleverTap
     * and restarts AppsFlyer. Setup, a successful login and onDestroy all route through here.
     */
    private fun handleThirdPartyLibraries(userChanged: Boolean) {
        if (userChanged) {
            CleverTapManager.shutdown()
            AppsFlyerTracker.appsFlyerLib?.stop(true, AppsFlyerTracker.context)
        } else {
            CleverTapManager.initialize()
            AppsFlyerTracker.restart()
        }
    }

    /**
     * user_id and wallet_id are written only when present. The name, phone and country code are
     * passed through as they are, even when null. A missing international flag is stored as the
     * string "false".
     */
    private fun saveUserDataInSharedPreferences(verificationData: Verification) {
        PreferencesManager.put(
            "access_token",
            verificationData.accessToken
        )
        verificationData.user?.userId?.let {
            PreferencesManager.put(
                "user_id",
                it
            )
        }
        PreferencesManager.put(
            "user_name",
            verificationData.user?.userName
        )
        PreferencesManager.put(
            "cell",
            verificationData.user?.phone
        )
        PreferencesManager.put(
            "country_code",
            verificationData.user?.countryCode
        )
        PreferencesManager.put(
            "is_international_user",
            (verificationData.user?.isInternational ?: false).toString()
        )
        verificationData.user?.walletId?.let {
            PreferencesManager.put( "wallet_id", it)
        }
        // The crash reporter and Firebase receive the user id only when the response includes one.
        verificationData.user?.userId?.let {
            val userId = it.toString()
            MonitoringRegistry.monitoringProvider.crashProvider.logUserIdAsCrashHandler(userId)
            CalvizoAnalytics.firebase.setUserId(userId)
        }
    }

    private fun trackLoginSuccessful(loginType: String) {
        val data: HashMap<String, String?> = HashMap()
        data["login_method"] = loginType
        // Reads the phone back from preferences and falls back to "#-NA" when no "cell" entry
        // exists.
        data["user_phone"] =
            PreferencesManager.get("cell", "#-NA")
        data["event_name"] = "Login Successful"
        SafeAnalytics.logEvent(data)
    }

    override val bindingInflater: (LayoutInflater) -> ActivityLoginBinding
        get() = ActivityLoginBinding::inflate

    // Topmost fragment that can consume the back press
    override val backPressConsumer: BackPressHandler?
        get() = (supportFragmentManager.fragments.lastOrNull { it is BackPressHandler } as? BackPressHandler)

    override fun setup(instanceStateBundle: Bundle?) {
        super.setup(instanceStateBundle)
        // An API version of exactly "V2" selects FragmentLoginV2. Any other value, including null,
        // selects FragmentLogin.
        val baseFragment: BaseFragment<*> = if (ConsumerAppSdkInit.callback.getApiVersion() == "V2") FragmentLoginV2() else FragmentLogin()
        val args = Bundle()
        // The enum's string form is passed, or null when no source was given.
        args.putString("source", loginArgumentsModel.source?.toString())
        baseFragment.arguments = args
        // Replaces without a back stack entry, so a back press can never pop to an empty frame.
        supportFragmentManager.addOrReplaceFragment(baseFragment, binding.rightFrame.id, FragmentStackMethod.REPLACE, addToBackStack = false)

        // Applies the library state for the current flow before the user logs in.
        handleThirdPartyLibraries(ContactHelper.isInternationalFlowEnabled())
    }

    override fun onSuccessResponse(verification: Verification, loginMethod: String) {
        isSuccessResponseReceived = true
        // Both flags must be true. Any other combination only shows the failure toast below.
        if (verification.isSuccess && verification.isVerified) {
            // Only an explicit true counts as international; null takes the else branch.
            if (verification.user?.isInternational == true) {
                // International user: clear the saved address
                PreferencesManager.remove("latitude")
                PreferencesManager.remove("longitude")
                PreferencesManager.remove("current_address_id")
                PreferencesManager.remove("recipients_name")
                PreferencesManager.remove("address_label")
                PreferencesManager.remove("current_address")
                handleThirdPartyLibraries(true)
            } else {
                handleThirdPartyLibraries(false)
            }

            // Called before saveUserDataInSharedPreferences, so "cell" holds whatever phone value
            // was stored before this response.
            trackLoginSuccessful(loginMethod)

            BaseFcmService.fetchFcmToken(true)

            saveUserDataInSharedPreferences(verification)

            // Update user id in trackers
            AnalyticsManager.login()
            // If the user or userId is null, toString() produces the text "null".
            UserModelUpdater.setUserModel(UserModel(verification.user?.userId.toString(), androidId = DeviceInfo.getAndroidId()))

            // Cache the access token for network requests
            NetworkHelper.cachedValue = verification.accessToken ?: ""

            // Keep user details in memory
            verification.user?.let {
                // Missing phone, country code or name become empty strings. The same UserDetails
                // instance goes to both helpers.
                val contactDetails = ContactDetails(it.phone ?: "", it.countryCode ?: "", "")
                val userDetails = UserDetails(contactDetails, it.userName ?: "", it.isInternational)
                ContactHelper.setUserDetails(userDetails)
                ContactHelper.internationalOrderFlowHelper.setUserDetails(userDetails)
            }

            verification.message?.run {
                logToAnalytics(0, this)
            }

            // Marks the login flow as ended before the result is set and the activity finishes.
            LoginUtils.isLoginFlowActive = false

            val resultIntent = Intent()
            // For example, a source of APP_LAUNCH sends APP_LAUNCH_WITH_ONBOARDING_LOGIN. Any
            // other source, or null, sends LOGIN.
            resultIntent.putExtra("fetch_config_state", if (loginArgumentsModel.source == LoginEntrySource.APP_LAUNCH) FetchConfigState.APP_LAUNCH_WITH_ONBOARDING_LOGIN else FetchConfigState.LOGIN)
            // A null action list becomes a null extra instead of an empty array.
            resultIntent.putExtra("post_login_actions", verification.postLoginActions?.toTypedArray())
            setResult(Activity.RESULT_OK, resultIntent)

            InstantCartHelper.clearCache()

            // finish() only schedules the teardown, so the following code still runs in this call.
            finish()

            // The pending model is cleared only after it has been handed to DeeplinkRouter. With
            // no top activity, it stays set.
            CommonUtils.currentModel?.also { currentModel ->
                ActivityStack.getTopActivityReference()?.get()?.also {
                    DeeplinkRouter.launch(
                        it,
                        currentModel
                    )

                    CommonUtils.currentModel = null
                }
            }


        } else {
            CalvizoUiHelpers.showResourceToast(R.string.verification_failed, 0, "getString(...)")
        }
    }

    /**
     * Adds the OTP fragment on top of the current one with tag OTP_TAG and records it on the back
     * stack, so a back press removes it. Slide animations play on entry only; the pop animations
     * are 0, meaning none.
     */
    fun openRegistrationFragment(bundle: Bundle) {
        val fragment = FragmentLoginOTP()
        fragment.arguments = bundle
        supportFragmentManager.commit {
            setCustomAnimations(
                R.anim.slide_in_from_right,
                R.anim.slide_out_to_left,
                0,
                0
            )
            add(
                binding.rightFrame.id,
                fragment,
                OTP_TAG
            )
            addToBackStack(OTP_TAG)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // If the screen closes without any response, the library state is reapplied for the
        // current flow. This mirrors the call in setup.
        if (!isSuccessResponseReceived) {
            handleThirdPartyLibraries(userChanged = ContactHelper.isInternationalFlowEnabled())
        }
    }

    companion object {

        /**
         * Result code set when the user backs out of an APP_LAUNCH login.
         */
        const val CODE_FINISH = 1002

        const val RESULT_LOGIN_SUCCESS = 1101
        /**
         * Request code attached to models built from query params.
         */
        private const val LOGIN_REQUEST_CODE = 1100

        /**
         * Used both as the fragment tag and as the back stack entry name.
         */
        const val OTP_TAG = "COMPLETE_REGISTRATION"

        /** The login arguments the activity was started with, as the activity reads them. */
        fun resolveLoginArguments(activity: ActivityLogin): LoginModel = activity.loginArgumentsModel

        /**
         * The source must be a String that matches an enum name exactly, with case sensitivity.
         * For example, "APP_LAUNCH" maps to LoginEntrySource.APP_LAUNCH, while "app_launch", a
         * non-string value or a missing key gives a null source. The deeplink is not read from the
         * params, so it keeps its default.
         */
        fun loginArgsFromQueryParams(params: HashMap<*, *>): ActivityLogin.LoginModel {
            return ActivityLogin.LoginModel(
                requestCode = LOGIN_REQUEST_CODE,
                params["source"]
                    ?.let { it as? String }
                    ?.let { stringValue ->
                        LoginEntrySource.values().firstOrNull { it.name == stringValue }
                    }
            )
        }
    }
}
