/*
 * Reacts to values pushed to the login screen by casting each value to the type its mode expects
 * and then updating FragmentLogin's views, view model or host activity. The cases cover the login
 * config result, a loading flag paired with a string, a verification result, an error flag and
 * fetched user details; any other mode treats the value as a page response and opens it as a
 * country-selection bottom sheet through ActionManager. Being a plain one-argument function, an
 * instance can be wrapped by LiveDataObserverWrapper. A value whose type does not match the mode
 * makes the cast throw a ClassCastException.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view

import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.utils.extensions.logToAnalytics
import com.calvizo.commonWidgetizedUiKit.models.actions.base.SizeConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.base.config.BaseDialogConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.OpenCwBottomSheetDataV2
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config.CwBottomSheetConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config.base.BaseBottomSheetConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.ui.screens.login.interfaces.VerificationListener
import com.calvizo.consumerappsdk.ui.screens.login.models.UserDetailResponse
import com.calvizo.consumerappsdk.ui.screens.login.models.Verification
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.config.ConfigCall
import com.daldelia.quickdelivery.config.models.LoginConfigCallRequestModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

// The mode selects which of the login screen's observed values this instance handles.
internal class LoginObserver(
    private val login: FragmentLogin,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (this.mode) {
            0 -> {
                // A null value or the Loading state returns without touching the screen, so only
                // states other than Loading reset it.
                val model = value as LoginConfigCallRequestModel?
                if (model == null || model is LoginConfigCallRequestModel.Loading) {
                    return
                }
                this.login.isInternationalOrder = false
                this.login.setup(null)
                // Reads the latest config from ConfigCall instead of the value received; a
                // disabled flag, a null flag or a non-Success state all hide the footer and show
                // the overlay with textFive and the container hidden.
                if ((ConfigCall.loginConfigLiveData.value as? LoginConfigCallRequestModel.Success)?.response?.isLoginWithZEnabled != true) {
                    this.login.binding.footer.root.visibility = View.GONE
                    this.login.binding.overlayContent.root.visibility = View.VISIBLE
                    this.login.binding.overlayContent.textFive.visibility = View.GONE
                    this.login.binding.overlayContent.container.visibility = View.GONE
                }
                // The loading overlay is dismissed for every state other than Loading.
                this.login.hideLoadingOverlay()
                return
            }
            1 -> {
                // Only the Boolean half of the pair is used; the string is ignored.
                val (booleanValue, _) = value as Pair<Boolean, String>
                if (booleanValue) {
                    // INVISIBLE keeps the image and text in the layout, so nothing shifts while
                    // the spinners replace them in both the overlay and the footer.
                    this.login.binding.overlayContent.image.visibility = View.INVISIBLE
                    this.login.binding.overlayContent.textOne.visibility = View.INVISIBLE
                    this.login.binding.overlayContent.progressBar.visibility = View.VISIBLE
                    this.login.binding.footer.imageView.visibility = View.INVISIBLE
                    this.login.binding.footer.titleText.visibility = View.INVISIBLE
                    this.login.binding.footer.progressBar.visibility = View.VISIBLE
                    return
                }
                this.login.binding.overlayContent.image.visibility = View.VISIBLE
                this.login.binding.overlayContent.textOne.visibility = View.VISIBLE
                this.login.binding.overlayContent.progressBar.visibility = View.GONE
                this.login.binding.footer.imageView.visibility = View.VISIBLE
                this.login.binding.footer.titleText.visibility = View.VISIBLE
                this.login.binding.footer.progressBar.visibility = View.GONE
                return
            }
            2 -> {
                // The first element of the pair is not read; only the Verification decides the
                // outcome.
                val pair = value as Pair<*, Verification>
                val verification = pair.second
                // A verified result is handed to the host activity with the source "zomato"; if
                // the activity is not a VerificationListener, nothing happens.
                if (verification.isVerified) {
                    (this.login.activity as? VerificationListener)?.onSuccessResponse(
                        verification,
                        "zomato"
                    )
                    return
                }
                // An unverified result clears the loading message and logs its message only when
                // one is present.
                this.login.loginViewModel?.setLoadingMessage(null, false)
                verification.message?.let { logToAnalytics(0, it) }
                return
            }
            3 -> {
                // False does nothing; true shows a retry toast and returns the screen to phone
                // input.
                val isError = value as Boolean
                if (isError) {
                    CalvizoUiHelpers.showResourceToast(R.string.error_try_again, 0, "getString(...)")
                    this.login.showPhoneInputState()
                    return
                }
                return
            }
            4 -> {
                val response = value as UserDetailResponse
                val data = response.data
                // Both data and userDetails may be null; either one missing hides the footer and
                // shows the overlay instead of binding details.
                val userDetails = data?.userDetails
                if (userDetails != null) {
                    this.login.bindUserDetails(userDetails)
                    return
                }
                this.login.binding.footer.root.visibility = View.GONE
                this.login.binding.overlayContent.root.visibility = View.VISIBLE
                return
            }
            else -> {
                // Equal minimum and maximum screen factors of 0.9 fix the country-selection sheet
                // at 90% of the screen height, and it gets a close icon outside the sheet.
                val pageResponse = value as CwBasePageResponse
                ActionManager.handleActions(
                    this.login.activity, listOf(
                        ActionItemData(
                            actionType = "open_bottom_sheet_v2",
                            actionData = OpenCwBottomSheetDataV2(
                                data = pageResponse,
                                config = CwBottomSheetConfig(pageType = "country_selection").copyV2(
                                    heightConfig = BaseBottomSheetConfig.HeightConfig(
                                        false,
                                        minHeightConfig = SizeConfig(screenFactor = 0.9f),
                                        maxHeightConfig = SizeConfig(screenFactor = 0.9f)
                                    ),
                                    outerIcon = BaseDialogConfig.createCloseIcon()
                                )
                            )
                        )
                    )
                )
                return
            }
        }
    }
}
