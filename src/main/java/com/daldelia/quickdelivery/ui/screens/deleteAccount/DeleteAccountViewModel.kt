/*
 * Sends the account-deletion request on the IO dispatcher and converts the HTTP response into a
 * Resource. It posts that Resource to LiveData, which the fragment observes. The base CwViewModel
 * still handles page loading with the shared repository.
 */
package com.daldelia.quickdelivery.ui.screens.deleteAccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.InitialParamsProvider
import com.calvizo.commonWidgetizedUiKit.ui.repository.CwRepository
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel
import com.daldelia.quickdelivery.ui.screens.deleteAccount.models.DeleteAccountResponse
import com.zomato.commons.network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

class DeleteAccountViewModel(
    repository: CwRepository<*>,
    snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider,
    initialParamsListener: InitialParamsProvider,
    private val deleteAccountRepository: DeleteAccountRepository,
) : CwViewModel(repository, initialParamsListener, snippetInteractionProvider) {

    /**
     * Written only through postValue, from a background coroutine.
     */
    private val _deleterUserResponseLd = MutableLiveData<Resource<DeleteAccountResponse>>()
    val deleterUserResponseLd: LiveData<Resource<DeleteAccountResponse>>
        get() = _deleterUserResponseLd

    fun deleteAccount(queryParams: HashMap<String, String>) {
        // A thrown request goes to defaultExceptionHandler and nothing is posted, so the fragment
        // sees no result for that attempt.
        viewModelScope.launch(Dispatchers.IO + defaultExceptionHandler) {
            val response = deleteAccountRepository.service.deleteUserAccount(queryParams)
            _deleterUserResponseLd.postValue(handDeleteUserResponse(response))
        }
    }

    /**
     * Success needs both a 2xx status and a body. For example, a 200 with an empty body becomes an
     * error carrying the HTTP status message.
     */
    private fun handDeleteUserResponse(response: Response<DeleteAccountResponse>): Resource<DeleteAccountResponse> =
        if (response.isSuccessful && response.body() != null) {
            Resource.success(response.body()!!)
        } else {
            Resource.error(response.message())
        }
}
