/*
 * Loads the signed-in user's saved addresses, deletes them and fetches share data for them, and
 * exposes each result through LiveData that the screen observes. The list and delete calls run on
 * apiCoroutineContext and drive the shared loading and error overlay. Share requests run on the IO
 * dispatcher with their own exception handler and leave the overlay alone. requestParams supplies
 * the page source, the highlighted ids and the overlay's screen key, so the screen should set it
 * before fetching. onErrorMain turns a failure into an error overlay whose retry reloads the list.
 */
package com.calvizo.consumerappsdk.ui.screens.address.userAddresses

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.utils.extensions.logToAnalytics
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.ui.screens.address.common.LocationRepo
import com.calvizo.consumerappsdk.ui.screens.address.common.models.AddressList
import com.calvizo.consumerappsdk.ui.screens.address.common.models.ShareAddressRequestBody
import com.calvizo.consumerappsdk.ui.screens.login.utils.LoginUtils
import com.calvizo.consumerappsdk.utils.AddressUtils
import com.calvizo.consumerappsdk.utils.LocationHelper
import com.zomato.commons.helpers.ResourceUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserAddressesViewModel(apiLocationRepo: LocationRepo): BaseViewModel()  {

    val locationRepo = apiLocationRepo

    val addresses = MutableLiveData<AddressList>()

    /**
     * The screen replaces this before fetching, and pageSource also decides screenType, so
     * changing it moves overlay state to a different key.
     */
    var requestParams = UserAddressStarterConfig(pageSource = "SOURCE_PROFILE")  // by default set SOURCE_PROFILE

    /**
     * Pairs the requested share id with the response, or with null when the request threw.
     */
    val shareAddressResult = MutableLiveData<Pair<Int, FetchApiResponseModel?>>()

    val deletedAddressId = MutableLiveData<String?>()


    fun deleteUserAddress(addressId: String?){
        // Loading is set on the caller's thread before the coroutine starts, and the coroutine
        // later uses postValue.
        _loadingErrorOverlayDataType.value = LoadingErrorOverlayDataType.loading(screenType)
        viewModelScope.launch(apiCoroutineContext) {
            // A null id clears the loading state set above and reports that nothing was removed.
            if(addressId == null) {
                deletedAddressId.postValue(null)
                _loadingErrorOverlayDataType.postValue(LoadingErrorOverlayDataType.none(screenType))
                return@launch
            }

            val response= locationRepo.service.deleteUserAddress(addressId)

            // A failed response also posts null, so observers read null as "nothing deleted".
            val deletedIdIfSuccessful = if (response.isSuccessful()) addressId else null
            deletedAddressId.postValue(deletedIdIfSuccessful)

            _loadingErrorOverlayDataType.postValue(LoadingErrorOverlayDataType.none(screenType))
        }
    }

    fun fetchShareAddressData(shareAddressId: Int) {
        // An exception skips the post below, and the handler posts the id paired with null
        // instead.
        viewModelScope.launch(Dispatchers.IO + getShareAddressExceptionHandler(shareAddressId)) {
            shareAddressResult.postValue(shareAddressId to locationRepo.service.getShareAddressData(
                ShareAddressRequestBody("$shareAddressId")))
        }
    }

    fun fetchUserAddresses(isRefresh: Boolean) {
        // When isRefresh is true, no full-screen loader is shown, but the overlay is still reset
        // to none at the end.
        if(!isRefresh) {
            _loadingErrorOverlayDataType.value =
                LoadingErrorOverlayDataType.loading(screenType)
        }
        viewModelScope.launch(apiCoroutineContext) {

            // Logged-out users trigger no request and no post, so addresses keeps its previous
            // value.
            if (!LoginUtils.isLoggedIn()) {
                _loadingErrorOverlayDataType.postValue(LoadingErrorOverlayDataType.none(screenType))
                return@launch
            }

            val list = locationRepo.fetchUserAddressList(requestParams.pageSource, null)

            list.addresses?.forEachIndexed { index, singleAddress ->
                singleAddress.showBackground = true
                singleAddress.uiData?.animateOnTouch = false
                singleAddress.addressType = 1
                // With highlightedAddressIds [42], only the address whose id is 42 gets the border
                // animation. A null list gives false for every address.
                singleAddress.uiData?.showBorderAnimation = requestParams.highlightedAddressIds?.contains(singleAddress.id.toLong()) ?: false
                // The tooltip depends on the index, so it is computed before sorting reorders the
                // list.
                singleAddress.uiData?.tooltipType = AddressUtils.getTooltipType(singleAddress, index)
            }

            if (requestParams.areZAddressesImported) {
                AddressUtils.trackDeliveryAddressAdded(list,requestParams.highlightedAddressIds)
            }
                
            // Without explicit ids, the current address id is used for ordering only; the border
            // flag above still reads requestParams.highlightedAddressIds.
            val highlightedIds = requestParams.highlightedAddressIds ?: listOf(LocationHelper.getCurrentAddressId())
            AddressUtils.sortHighlightedAddressesFirst(list,highlightedIds)

            _loadingErrorOverlayDataType.postValue(LoadingErrorOverlayDataType.none(screenType))
            addresses.postValue(list)
        }
    }

    /**
     * This is recomputed on every read; for example, SOURCE_PROFILE gives
     * "v4/address/SOURCE_PROFILE".
     */
    val screenType: ScreenType.Others
        get() = ScreenType.Others.get("v4/address/" + requestParams.pageSource)

    override fun onErrorMain(requestType: ApiRequestType, throwable: Throwable?) {
        super.onErrorMain(requestType, throwable)
        // Replaces any loading state with an error built from the throwable for the current screen
        // key.
        _loadingErrorOverlayDataType.value = LoadingErrorOverlayDataType.error(
            screenType.curate(throwable),
            // The overlay's retry button fetches the list again with the full-screen loader.
            { fetchUserAddresses(false) }
        )
    }

    // Reports a failed share-address request back on the view model's scope
    private fun getShareAddressExceptionHandler(shareAddressId: Int) = CoroutineExceptionHandler { _, throwable ->
        viewModelScope.launch {
            // Logs first, then posts the id with null so observers can end that share request.
            handleShareAddressError(throwable)
            shareAddressResult.postValue(shareAddressId to null)
        }
    }

    internal fun handleShareAddressError(throwable: Throwable) {
        // The generic retry string is used when the throwable has no message.
        val errorMessage = throwable.message ?: ResourceUtils.getString(R.string.something_went_wrong_please_try_again)
        logToAnalytics(0, errorMessage)
    }

}
