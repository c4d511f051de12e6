package com.daldelia.quickdelivery.ui.screens.scratchCard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.actions.ActionValidator
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.api.ApiActionFetcher
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import com.calvizo.calvizoCommonsKit.ui.snippets.scratchCardPopupSnippetType1.ScratchCardOfferType1Data
import com.daldelia.quickdelivery.ui.screens.cart.views.CartDependencyProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.launch

/**
 * Holds the scratch-card offer and exposes the actions returned by backend fetch calls to the
 * screen.
 */
class ScratchCardViewModel(private val repository: ScratchRepository) : BaseViewModel() {
    var offerData: ScratchCardOfferType1Data? = null
    /**
     * Trigger counts of the actions this screen posts; supplier kind 13 of the shared lazy
     * supplier builds the ActionValidator.
     */
    val lazyState by lazy(CartDependencyProvider(13))

    /**
     * The screen asks it whether an action may still run (canTrigger) and records each run
     * (recordTrigger).
     */
    val state: ActionValidator
        get() = lazyState as ActionValidator
    val actions = MutableLiveData<List<ActionItemData>?>()

    fun callBackendActionApi(
        fetchApiData: FetchApiActionData,
    ) = viewModelScope.launch {
        // postValue is used because this may run off the main thread; a null response or missing
        // actions posts null, so observers must handle null.
        actions.postValue((ApiActionFetcher.executeFetchApiAction(repository, fetchApiData) as? FetchApiResponseModel)?.actions)
    }

}
