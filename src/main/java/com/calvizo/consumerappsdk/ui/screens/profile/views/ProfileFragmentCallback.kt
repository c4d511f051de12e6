/*
 * One class serves as several profile-fragment callbacks, and the mode fixed at construction
 * decides what invoke does with its untyped argument. Mode 0 updates the list adapter, mode 1
 * handles a logout result, mode 2 refetches profile data, and any other mode switches between the
 * list and the loading or error overlay. Each branch casts data to the type its mode expects, so a
 * caller that pairs a mode with the wrong value gets a cast exception. The overlay branch maps the
 * state through ProfileFragment.LoadingErrorStateMapping, then sets the visibility of
 * listContainer and nitroOverlay and gives the overlay a NitroOverlayData.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.views

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.bistro.callbacks.consumerappsdk.BistroConsumerAppCallbacks
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.consumerappsdk.notification.FcmTokenCompleteListener
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.models.NitroOverlayData
import com.calvizo.consumerappsdk.ui.screens.login.interfaces.LogoutListener
import com.calvizo.consumerappsdk.ui.screens.profile.utils.ReferralDataHolder
import com.calvizo.consumerappsdk.utils.ConnectionStatusHelper
import com.google.firebase.messaging.FirebaseMessaging
import com.daldelia.quickdelivery.config.constants.FetchConfigState
import com.zomato.ui.lib.data.interfaces.AdapterUpdater

class ProfileFragmentCallback(val fragment : ProfileFragment, val mode : Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when(mode) {
            // The AdapterUpdater is handed the fragment's current RecyclerView adapter to update.
            0 -> (data as AdapterUpdater).updateAdapter(fragment.baseRvView.adapter)
            // Logout result
            1 ->
                if (data as Boolean) {
                    val pageLogout = fragment.activity
                    // The activity is only notified if it implements LogoutListener; otherwise
                    // this step is silently skipped.
                    if (pageLogout is LogoutListener) {
                        pageLogout.onLogoutSuccessful(FetchConfigState.LOGOUT)
                    }
                    // After logout, profile data is reloaded for the session identifier, the
                    // cached referral data is cleared, and the FCM token is requested again.
                    fragment.profileViewModel.fetchMockData(ProfileFragment.getSessionIdentifier())
                    ReferralDataHolder.referralData = null
                    FirebaseMessaging.getInstance().token
                        .addOnCompleteListener(FcmTokenCompleteListener(true))
                }
            2 -> fragment.profileViewModel.fetchMockData(ProfileFragment.getSessionIdentifier())
            // Shows the overlay matching the loading / error state
            else -> {
                val type = data as LoadingErrorOverlayDataType
                // The state ordinal indexes the mapping array. For example, if that array holds 2
                // at the state's ordinal, the no-connection branch runs. A null state gives -1,
                // which matches no branch and leaves both views unchanged.
                val stateIndex = type.state?.let { ProfileFragment.LoadingErrorStateMapping.loadingErrorStateOrdinals[it.ordinal] } ?: -1
                when(stateIndex) {
                    // Loading state: the list is hidden and the overlay shows the shimmer layout
                    // supplied by the SDK callback.
                    1 -> {
                        fragment.binding.listContainer.visibility = View.GONE
                        val shimmerData = NitroOverlayData()
                        shimmerData.overlayType = 3
                        shimmerData.overlaySizeType = 1
                        shimmerData.progressBarSizeType = 1
                        shimmerData.shimmerLayoutID =
                            ConsumerAppSdkInit.getCallback().getDefaultShimmerLayout()

                        fragment.binding.nitroOverlay.visibility= View.VISIBLE
                        fragment.binding.nitroOverlay.setItem(shimmerData)
                    }
                    2 -> {
                        fragment.binding.listContainer.visibility = View.GONE

                        val ncvData = NitroOverlayData()
                        ncvData.overlayType = 1
                        ncvData.overlaySizeType = 1
                        // ncvType comes from the current connection status at the moment the
                        // overlay is built.
                        ncvData.ncvType = ConnectionStatusHelper.getConnectionStatus()
                        // The two refresh buttons get separate ProfileClickHandler instances, with
                        // modes 3 and 0 here and modes 1 and 2 in the next branch.
                        ncvData.ncvSolidButtonRefreshClickListener = ProfileClickHandler(fragment,3)
                        ncvData.ncvTextButtonRefreshClickListener = ProfileClickHandler(fragment,0)
                        // The incoming screenType is copied onto the overlay data.
                        ncvData.ncvData.screenType = type.screenType

                        fragment.binding.nitroOverlay.visibility= View.VISIBLE
                        fragment.binding.nitroOverlay.setItem(ncvData)
                    }
                    3 -> {
                        fragment.binding.listContainer.visibility = View.GONE

                        val ncvData = NitroOverlayData()
                        ncvData.overlayType = 1
                        ncvData.overlaySizeType = 1
                        // Unlike the previous branch, ncvType is fixed here rather than taken from
                        // the connection status.
                        ncvData.ncvType = 3
                        ncvData.ncvSolidButtonRefreshClickListener = ProfileClickHandler(fragment,1)
                        ncvData.ncvTextButtonRefreshClickListener = ProfileClickHandler(fragment,2)
                        ncvData.ncvData.screenType = type.screenType

                        fragment.binding.nitroOverlay.visibility= View.VISIBLE
                        fragment.binding.nitroOverlay.setItem(ncvData)
                    }
                    4 -> {
                        // Content state: the list is shown again and the overlay is hidden and
                        // reset with a plain item.
                        fragment.binding.listContainer.visibility = View.VISIBLE
                        fragment.binding.nitroOverlay.visibility= View.GONE
                        val emptyData = NitroOverlayData()
                        emptyData.overlayType = 0
                        emptyData.overlaySizeType = 1
                        fragment.binding.nitroOverlay.setItem(emptyData)
                    }
                }
            }
        }
    }

}
