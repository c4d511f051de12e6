/*
 * Reflects the state of an API call in the list item at itemPosition. It sends a
 * LoadingStatePayload to the adapter: true when the call starts, false on success or failure.
 * Because a payload is passed, the adapter can update that item partially instead of fully
 * rebinding it.
 */
package com.zomato.android.zcommons.genericlisting.view

import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.utils.rv.data.LoadingStatePayload
import okhttp3.Request

class LoadingStateCallback(val fragment: GenericListingFragment, val itemPosition: Int): ApiCallCallback {
    override fun onFailure(responseData: ApiCallActionResponse?, request: Request?) {
        fragment.adapter?.notifyItemChanged(itemPosition, LoadingStatePayload(false))
    }

    override fun onStarted() {
        fragment.adapter?.notifyItemChanged(itemPosition, LoadingStatePayload(true))
    }

    override fun onSuccess(responseData: ApiCallActionResponse?) {
        fragment.adapter?.notifyItemChanged(itemPosition, LoadingStatePayload(false))
    }
}
