/*
 * Holds profile-screen state in a recycler-view data holder that is backed by one
 * ProfileRepository, which is passed as both constructor arguments of the base class. Logout runs
 * in viewModelScope on apiCoroutineContext. It posts the outcome of AppUserState.logoutUser to
 * logoutResult and then clears the Profile loading/error overlay. A token refresh sets
 * tokenRefreshed before the base class handles it.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.LocationAndAddress
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.consumerappsdk.ui.screens.profile.api.ProfileRepository
import com.calvizo.consumerappsdk.ui.screens.profile.models.ProfileResponse
import com.daldelia.quickdelivery.config.userstate.AppUserState
import kotlinx.coroutines.launch

class ProfileViewModel(apiFetcher: ProfileRepository) :
    BaseRvDataHolderImpl<ProfileResponse>(apiFetcher, apiFetcher) {
    /**
     * Filled with postValue from a background coroutine, so observers get it later on the main
     * thread; its value is null until the first logout finishes.
     */
    val logoutResult: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val tokenRefreshed: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val repository = apiFetcher

    fun fetchLogoutResponse(shouldLogoutFromAllDevices: Boolean) {
        viewModelScope.launch(apiCoroutineContext) {
            logoutResult.postValue(AppUserState.logoutUser(shouldLogoutFromAllDevices = shouldLogoutFromAllDevices))
            // The overlay is reset only after logoutUser has returned, so any overlay shown while
            // the logout is in flight stays up until then.
            _loadingErrorOverlayDataType
                .postValue(LoadingErrorOverlayDataType.none(ScreenType.Profile))
        }
    }

    override fun onAddressChanged(locationAndAddress: LocationAndAddress) {
    }

    override val screenType: ScreenType
        get() = ScreenType.Profile

    override fun onUserLogout() {}

    override fun onUserAccessTokenRefresh() {
        // Uses setValue rather than postValue, so this must run on the main thread; it is set
        // before super so observers see it before the base handling.
        tokenRefreshed.value = true
        super.onUserAccessTokenRefresh()
    }

    fun fetchMockData(emptyJsonString: String) {
        // Sends the repository's mock response through the same handleResponseBase path as a real
        // DEFAULT request; it runs on viewModelScope's main dispatcher, not on
        // apiCoroutineContext.
        viewModelScope.launch {
            val type = ApiRequestType.DEFAULT
            handleResponseBase(type, response = repository.fetchMockResponse(emptyJsonString))
        }
    }
}
