/*
 * Handles the result of an activity launched from FragmentLogin, with caseIndex choosing between
 * two flows. Case 0 passes a non-blank "token" extra, together with the fragment's source id, to
 * the view model's login verification, and otherwise clears the loading message. Any other
 * caseIndex resets setup state and hides the overlay. On a token it stores the token in
 * pendingCountryCode and requests user details. A non-OK result or an exception returns the screen
 * to phone input. Both flows catch every Throwable and log it through Timber at debug level.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.isVisible
import com.calvizo.calvizoCommonsKit.utils.extensions.logToAnalytics
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.ui.screens.login.utils.LoginUtils
import com.zomato.commons.helpers.ResourceUtils
import timber.log.Timber

/**
 * caseIndex 0 selects the verification flow, and every other value selects the user-details flow.
 */
class LoginActivityResultHandler(val fragment: FragmentLogin, val caseIndex: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        with(fragment) {
            when (caseIndex) {
                0 -> {

                    try {
                        if (result.resultCode == Activity.RESULT_OK) {
                            // takeIf maps a blank token such as "" or "  " to null, so it takes
                            // the same error branch as a missing extra.
                            val token = result.data?.getStringExtra("token")?.takeIf { it.isNotBlank() }
                            val viewModel = loginViewModel
                            if (token != null && viewModel != null) {
                                viewModel.verifyZomatoLogin(token, getSourceId())
                            } else {
                                // Clears the loading message so the screen does not keep waiting
                                // when there is no token or no view model.
                                loginViewModel?.setLoadingMessage(null, false)
                                logToAnalytics(0, ResourceUtils.getString(R.string.error_try_again))
                            }
                        } else if (result.resultCode == Activity.RESULT_CANCELED) {
                            loginViewModel?.setLoadingMessage(null, false)
                        }
                    } catch (throwable: Throwable) {
                        // Wraps the caught throwable in a prefixed message so the log keeps both
                        // the text and the original cause.
                        Timber.d(Throwable("ZOMATO_LOGIN: ${throwable.message}", throwable))
                        loginViewModel?.setLoadingMessage(null, false)
                    }
                    
                }
                else -> {

                    // Runs before the result code is checked, so every result in this flow resets
                    // the flag and hides the overlay, including cancel and exceptions.
                    isSetupDone = false
                    hideLoadingOverlay()
                    try {
                        if (result.resultCode == Activity.RESULT_OK) {
                            val token = result.data?.getStringExtra("token")?.takeIf { it.isNotBlank() }
                            if (token != null) {
                                detectLocationIfAppLaunch()
                                LoginUtils.setTokenFetched = true
                                // The token is kept in pendingCountryCode, and the let below reads
                                // that field back rather than the local value.
                                pendingCountryCode = token
                                showUserDetailsState()
                                binding.footer.progressBar.isVisible = true
                                pendingCountryCode.let { onMobileEntered ->
                                    val sourceId = getSourceId()
                                    // No request is sent when getSourceId returns null, although
                                    // the footer progress bar has already been made visible.
                                    if (onMobileEntered != null && sourceId != null) {
                                        loginViewModel?.fetchUserDetails(onMobileEntered, sourceId)
                                    }
                                }
                            } else {
                                // An OK result without a usable token is only logged, and the
                                // screen stays in its current state.
                                logToAnalytics(0, ResourceUtils.getString(R.string.error_try_again))
                            }
                        } else {
                            showPhoneInputState()
                        }
                    } catch (throwable: Throwable) {
                        Timber.d(Throwable("ZOMATO_LOGIN: ${throwable.message}", throwable))
                        showPhoneInputState()
                    }
                    
                }
            }
        }
    }
}
