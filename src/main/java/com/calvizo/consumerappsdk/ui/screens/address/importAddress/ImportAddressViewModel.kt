/*
 * Keeps the import-address screen's state in LiveData streams. It holds the selected addresses
 * keyed by formId in a single insertion-ordered map that is changed in place and re-posted.
 * Selection works by looking ids up in the current addressList value. Coroutine failures routed
 * through exceptionHandler are posted to errorLiveData, and API errors reported to onErrorMain
 * become an error overlay.
 */
package com.calvizo.consumerappsdk.ui.screens.address.importAddress

import androidx.lifecycle.MutableLiveData

import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.consumerappsdk.ui.screens.address.common.models.AddressList
import com.calvizo.consumerappsdk.ui.screens.address.common.models.SubmitZAddressResponse

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class ImportAddressViewModel(val repo: ImportAddressRepo) :
    BaseViewModel() {

    val addressList = MutableLiveData<AddressList>()
    val errorLiveData = MutableLiveData<Throwable>()
    val submitResponse = MutableLiveData<SubmitZAddressResponse>()
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * The map starts empty rather than null, so the selection methods can work on it from the
     * start; as a LinkedHashMap it keeps selections in the order they were added.
     */
    val addressMapLiveData = MutableLiveData<MutableMap<String, Address>>(linkedMapOf())

    class ImportAddressViewModelExceptionHandler(private val viewModel: ImportAddressViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // postValue hands the exception to observers on the main thread, whatever thread the
        // coroutine failed on.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.errorLiveData.postValue(exception)
        }
    }

    fun addSelectedAddresses(idList: List<String>) {
        // Ids with no matching address in the current list are ignored, and a repeated id
        // overwrites its entry. Several posts made before the main thread runs are merged, so
        // observers may see only the final map.
        idList.forEach { id ->
            addressList.value?.addresses?.find { it.uiData?.formId == id }?.let { address ->
                addressMapLiveData.value?.let {
                    it.put(id, address)
                    addressMapLiveData.postValue(it)
                }
            }
        }
    }

    /**
     * Drops the address with form id [id] from the selection; the same map is changed in place
     * and re-posted, as [addSelectedAddresses] does.
     */
    fun removeAddressFromSelection(id: String) {
        // Nothing happens while the map is null; removing an id that is absent still re-posts the
        // unchanged map.
        addressMapLiveData.value?.let {
            it.remove(id)
            addressMapLiveData.postValue(it)
        }
    }

    /**
     * Adding this handler to a coroutine context sends that coroutine's uncaught exceptions to
     * errorLiveData.
     */
    val exceptionHandler = ImportAddressViewModelExceptionHandler(this)

    override fun onErrorMain(requestType: ApiRequestType, data: Throwable?) {
        super.onErrorMain(requestType, data)
        // The base handling runs first; the overlay is then built from the throwable by
        // ScreenType.ImportAddress.curate, and its button is wired to a
        // FetchInitialDataClickListener bound to this view model.
        _loadingErrorOverlayDataType.postValue(
            LoadingErrorOverlayDataType.errorWithDefaults(
                screenType = ScreenType.ImportAddress.curate(data),
                onButtonClick =  FetchInitialDataClickListener(this)
            )
        )

    }
}
