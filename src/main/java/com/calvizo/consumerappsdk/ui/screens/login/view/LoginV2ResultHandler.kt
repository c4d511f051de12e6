/*
 * Handles the login fragment's result callbacks as one function object. The integer fixed at
 * construction decides how the untyped value is cast and which part of the fragment it updates.
 * Type 0 toggles the loading state on both cards, and 1 sends a verification result to the hosting
 * activity or back to the view model. Type 2 falls back to phone login, 3 fills the third-party
 * card from user details, and any other type fills it from Calvizo user data. Handlers write
 * straight to fragment.binding, and the last two paths touch views only once the fragment is at
 * least CREATED.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view

import android.view.View
import androidx.lifecycle.Lifecycle
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.data.StateSelectorFunction
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.ClickDispatcher
import com.calvizo.calvizoCommonsKit.utils.extensions.isFragmentAtLeast
import com.calvizo.calvizoCommonsKit.utils.extensions.showToast
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.ui.screens.login.interfaces.VerificationListener
import com.calvizo.consumerappsdk.ui.screens.login.models.UserDetailResponse
import com.calvizo.consumerappsdk.ui.screens.login.models.Verification
import com.calvizo.consumerappsdk.ui.screens.login.utils.thirdparty.CalvizoLoginUtil
import com.daldelia.blinkitanalytics.ImpressionAnalytics
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Result callbacks of [FragmentLoginV2]; [type] selects which result is handled.
 */
@Suppress("UNCHECKED_CAST")
class LoginV2ResultHandler(
    val fragment: FragmentLoginV2,
    val type: Int
) : (Any?) -> Unit {
    /**
     * The payload's class must match the type, or a ClassCastException is thrown, either at the
     * cast or when a Pair element is first used.
     */
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // The payload is a loading flag and an optional message, and both cards are
                // switched together.
                val (isLoading, message) = value as Pair<Boolean, String?>

                if (isLoading) {

                    // Buttons become INVISIBLE rather than GONE, so they keep their space while
                    // the progress bars sit in their place.
                    fragment.binding.phoneCard.loginButton.visibility = View.INVISIBLE
                    fragment.binding.phoneCard.pbLoginButton.visibility = View.VISIBLE

                    fragment.binding.thirdPartyCard.loginButton.visibility = View.INVISIBLE
                    fragment.binding.thirdPartyCard.progressBar.visibility = View.VISIBLE

                } else {

                    // When loading ends, the progress bars become GONE and the buttons come back.
                    fragment.binding.phoneCard.loginButton.visibility = View.VISIBLE
                    fragment.binding.phoneCard.pbLoginButton.visibility = View.GONE

                    fragment.binding.thirdPartyCard.loginButton.visibility = View.VISIBLE
                    fragment.binding.thirdPartyCard.progressBar.visibility = View.GONE

                }

                // A message is toasted in either state, and a null message shows nothing.
                message?.let { showToast(0, it) }
            }
            1 -> {
                // The payload is the user id and the Verification result for it.
                val (uid, verification) = value as Pair<String, Verification>

                if (verification.isVerified) {

                    val activity = fragment.activity

                    // If the hosting activity does not implement VerificationListener, a verified
                    // result is dropped and nothing else happens.
                    if (activity is VerificationListener) {
                        activity.onSuccessResponse(verification, uid)
                    }

                } else {
                    // An unverified result is never passed to the activity; its message goes back
                    // to the view model instead.
                    fragment.loginViewModel.setLoadingMessage(verification.message, false)
                }
            }
            2 -> {
                // Only true acts: an error toast is shown and the phone login UI is set up again,
                // while false does nothing.
                if (value as Boolean) {
                    CalvizoUiHelpers.showResourceToast(R.string.error_try_again, 0, "getString(...)")
                    fragment.setupPhoneLoginUI()
                }
            }
            3 -> {
                // A null data or a null userDetails both count as no user and fall back to
                // setupZomatoLogin.
                val userDetail = (value as UserDetailResponse).data?.userDetails

                if (userDetail == null) {
                    fragment.setupZomatoLogin()
                    return
                }

                // The entry point is updated before the lifecycle check, so it changes even when
                // no views are touched.
                fragment.updateEntryPoint("ZOMATO")

                // Below CREATED the binding is left alone, and the result is ignored apart from
                // the entry point.
                if (fragment.isFragmentAtLeast(Lifecycle.State.CREATED)) {

                    // The phone card and the shimmer placeholder are hidden so that only the
                    // third-party card stays on screen.
                    fragment.binding.phoneCard.root.visibility = View.GONE
                    fragment.binding.shimmerCard.root.visibility = View.GONE

                    val layout = fragment.binding.thirdPartyCard

                    with(layout) {

                        root.visibility = View.VISIBLE
                        divider.visibility = View.VISIBLE

                        // bindThirdPartyCard is called on layout inside with(fragment), so it is
                        // an extension that resolves only in the fragment's scope.
                        with(fragment) { layout.bindThirdPartyCard() }

                        // Tracks whether title got any text, so that title and subtitle
                        // are hidden together when neither name nor phone number is present.
                        var shown = false

                        // Example: name "A" with no phone number skips the block below and reaches
                        // the single-field fallback, which shows "A" and hides subtitle. With both
                        // null, title and subtitle are hidden.
                        val name = userDetail.name
                        val phoneNumber = userDetail.phoneNumber

                        with(title) {

                            // Both fields present: the name goes in title and the phone
                            // number in subtitle, and the fallback below is skipped.
                            if (name != null && phoneNumber != null) {
                                shown = true
                                visibility = View.VISIBLE
                                text = name
                                // The phone number goes to subtitle through StateSelectorFunction,
                                // while title gets the plain name.
                                subtitle.setData { StateSelectorFunction(phoneNumber, 8).invoke(this) }
                            }

                        }

                        if (shown.not()) {

                            // Only one of name and phone number is known: show whichever is present
                            (userDetail.name ?: userDetail.phoneNumber)?.let { text ->

                                shown = true

                                with(title) {
                                    visibility = View.VISIBLE

                                    this.text = text

                                    subtitle.visibility = View.GONE
                                }

                            }

                            if (shown.not()) {

                                title.visibility = View.GONE

                                subtitle.visibility = View.GONE

                            }

                        }

                        // This card gets a red rounded background with the large corner radius,
                        // and tapping it starts the partner login on the fragment.
                        loginButtonBackground.run {

                            ViewUtils2.setRoundedBackground(
                                ResourceUtils.getColor2(R.color.sushi_red_500),
                                ResourceUtils.getDimension3(R.dimen.sushi_corner_radius_large),
                                this
                            )

                            setOnClickListener { fragment.startPartnerLogin() }

                        }

                        // The card has just been shown, so any earlier loading indicator is
                        // cleared.
                        progressBar.visibility = View.GONE

                        // The button text is centred and white, and only the string resource
                        // differs from the Calvizo path.
                        loginButton.bindTextDataWithDefaults(
                            ZTextData.create(
                                34,
                                TextData(
                                    ResourceUtils.getString4(R.string.login_with_zomato),
                                    alignment = "center"
                                ),
                                textColorRes = R.color.sushi_white
                            )
                        )

                        // The info text below the button is also bound in white.
                        infoText.bindTextDataWithDefaults(
                            ZTextData.create(
                                11,
                                TextData(ResourceUtils.getString4(R.string.zomato_login_info_text)),
                                textColorRes = R.color.sushi_white
                            )
                        )

                    }

                }
            }
            else -> {

                // Every type other than 0 to 3 lands here, so an unexpected type still expects a
                // CalvizoUserData payload.
                val userData = value as CalvizoLoginUtil.CalvizoUserData

                // The impression is tracked before the lifecycle check, so it is logged even when
                // the card is not drawn.
                ImpressionAnalytics.trackEvent(hashMapOf(Pair("event_name", "Calvizo Login Shown")))

                // As on the Zomato path, the entry point is set regardless of the lifecycle state.
                fragment.updateEntryPoint("CALVIZO")

                if (fragment.isFragmentAtLeast(Lifecycle.State.CREATED)) {

                    // As on the Zomato path, the phone card and shimmer are hidden before the
                    // third-party card is shown.
                    fragment.binding.phoneCard.root.visibility = View.GONE
                    fragment.binding.shimmerCard.root.visibility = View.GONE

                    val layout = fragment.binding.thirdPartyCard

                    with(layout) {

                        root.visibility = View.VISIBLE
                        divider.visibility = View.VISIBLE

                        with(fragment) { layout.bindThirdPartyCard() }

                        with(title) {
                            visibility = View.VISIBLE
                            // Only the masked phone number is shown, so subtitle is always hidden
                            // on this path.
                            text = userData.maskedPhoneNumber
                        }

                        subtitle.visibility = View.GONE

                        // This card uses a green background with the base spacing dimension as its
                        // corner radius.
                        loginButtonBackground.run {

                            ViewUtils2.setRoundedBackground(
                                ResourceUtils.getColor2(R.color.sushi_green_600),
                                ResourceUtils.getDimension3(R.dimen.sushi_spacing_base),
                                this
                            )

                            // Clicks are handled by ClickDispatcher, which is given this view, the
                            // fragment and the userData.
                            setOnClickListener(ClickDispatcher(this, 9, fragment, userData))
                        }

                        // The progress bar is cleared here as on the Zomato path.
                        progressBar.visibility = View.GONE

                        // Only the string resource differs from the Zomato button text.
                        loginButton.bindTextDataWithDefaults(
                            ZTextData.create(
                                34,
                                TextData(
                                    ResourceUtils.getString4(R.string.login_with_calvizo),
                                    alignment = "center"
                                ),
                                textColorRes = R.color.sushi_white
                            )
                        )

                        // The info text uses the Calvizo string resource, otherwise matching the
                        // Zomato binding.
                        infoText.bindTextDataWithDefaults(
                            ZTextData.create(
                                11,
                                TextData(ResourceUtils.getString4(R.string.calvizo_login_info_text)),
                                textColorRes = R.color.sushi_white
                            )
                        )

                    }

                }

            }
        }
    }
}
