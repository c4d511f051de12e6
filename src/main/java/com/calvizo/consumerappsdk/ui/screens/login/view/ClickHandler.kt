/*
 * Handles taps on the login screen, with the mode picking the action: a Zomato login check using
 * the pending country code and source id, showing the fragment through its child fragment manager,
 * loading country-selection data, or launching a login-consent intent. Every action reads or
 * updates state on the FragmentLogin passed in, chiefly its loginViewModel, binding and
 * credentialLauncher.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view

import android.content.Intent
import android.view.View
import com.calvizo.base.core.extensions.performHapticClick
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.utils.RemoteConfigUtils
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.config.ConfigCall
import com.daldelia.quickdelivery.config.models.LoginConfigCallRequestModel
import com.zomato.commons.network.utils.NetworkUtils
import timber.log.Timber

internal class ClickHandler(private val login: FragmentLogin, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.mode) {
            0 -> {
                FragmentLogin.trackZomatoLoginClicked(this.login.getSourceId())
                val countryCodeVal: String? = this.login.pendingCountryCode
                val clientIdVal: String? = this.login.getSourceId()
                // Verification runs only when both values are present; if either is null the tap
                // ends after the tracking call.
                if (countryCodeVal != null && clientIdVal != null) {
                    this.login.loginViewModel?.verifyZomatoLogin(countryCodeVal, clientIdVal)
                }
            }
            1 -> {
                // A tap while the keyboard is visible does nothing.
                if (!this.login.isKeyboardVisible) {
                    this.login.show(this.login.childFragmentManager, null)
                }
            }
            2 -> {
                view.performHapticClick()
                // Disabled countries come from the login config, else from remote config
                this.login.loginViewModel?.getCountrySelectionData(
                    (ConfigCall.loginConfigLiveData.value as? LoginConfigCallRequestModel.Success)?.response?.disabledCountryIds
                        ?: RemoteConfigUtils.getLoginDisabledCountries()
                )
                SafeAnalytics.logEventLegacy(hashMapOf("event_name" to "COUNTRY_PICKER_ICON_CLICKED"))
            }
            else -> {
                // With no network no intent is built and only a toast appears.
                if (NetworkUtils.isNetworkConnected(this.login.requireContext())) {
                    FragmentLogin.trackZomatoLoginClicked(this.login.getSourceId())
                    try {
                        val intent = Intent("com.application.zomato.loginConsent")
                        intent.putExtra("client_id", this.login.getSourceId())
                        // The progress bar and loading message are switched on before the launch
                        // so the screen shows loading while consent is pending; the catch turns
                        // both off again if building or launching the intent throws, so the screen
                        // is not left in a loading state.
                        this.login.binding.overlayContent.progressBar.setVisibility(View.VISIBLE)
                        this.login.loginViewModel?.setLoadingMessage(null, true)
                        this.login.credentialLauncher.launch(intent)
                    } catch (throwable: Throwable) {
                        Timber.d(Throwable("ZOMATO_LOGIN: " + throwable.message, throwable))
                        this.login.binding.overlayContent.progressBar.setVisibility(View.GONE)
                        this.login.loginViewModel?.setLoadingMessage(null, false)
                    }
                } else {
                    CalvizoUiHelpers.showResourceToast(R.string.emptycases_no_internet, 0, "getString(...)")
                }
            }
        }
    }
}
