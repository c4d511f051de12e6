/*
 * Turns an API call's lifecycle into a loading flag for a list. Start sends true, and success or
 * failure sends false. Each change is wrapped in a SnippetLoadingStateRunnable, with the shared
 * position holder and adapter, and posted to the RecyclerView. When the view is null, nothing is
 * posted.
 */
package com.zomato.android.zcommons.utils.ui

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import kotlin.jvm.internal.Ref
import okhttp3.Request

class SnippetApiCallback(
    private val view: RecyclerView?,
    private val interaction: BaseCommonsSnippetInteraction?,
    private val ref: Ref.IntRef,
    private val adapter: UniversalAdapter?
) : ApiCallCallback {

    /**
     * Posting queues the runnable on the view's UI thread. The adapter is therefore touched there
     * whichever thread reports the call state. ref is passed by reference, so the runnable sees
     * its element as it is when it runs.
     */
    fun notifyLoading(isLoading: Boolean) {
        view?.post(
            SnippetLoadingStateRunnable(ref, adapter, isLoading)
        )
    }

    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
        notifyLoading(false)
    }

    override fun onStarted() {
        notifyLoading(true)
    }

    override fun onSuccess(response: ApiCallActionResponse?) {
        notifyLoading(false)
    }
}
