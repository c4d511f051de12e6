/*
 * Declares the listing data source: LiveData getters for listing results, poll results and action
 * items, plus calls to load the listing, delete a document, and start or stop polling.
 */
package com.zomato.android.zcommons.genericlisting.repo

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface GenericListingRepository {
    fun getResponseData(): MutableLiveData<Resource<GenericListingResponse>>
    fun getPollResponse(): MutableLiveData<Resource<GenericListingResponse>>
    fun getActionData(): MutableLiveData<ActionItemData>
    fun loadData()
    fun deleteDocument(documentId: String?)
    fun startPolling()
    fun stopPolling()
}
