/*
 * Builds a request URL from the tag's resolved base URL, the path and the optional query, then
 * publishes the outcome as Resource states on LiveData that callers get from the getters. loadData
 * feeds responseData, deleteDocument feeds actionData, and startPolling feeds pollResponse through
 * a GenericListingLifecyclePoller. The listing and delete calls are kept in fields so that a
 * repeat call cancels the one still in flight. The poller stays referenced until stopPolling
 * clears it.
 */
package com.zomato.android.zcommons.genericlisting.repo

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.genericlisting.api.GenericListingApi
import com.zomato.android.zcommons.genericlisting.data.DeleteDocumentRequest
import com.zomato.android.zcommons.genericlisting.data.DeleteDocumentResponse
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import com.zomato.android.zcommons.genericlisting.utils.GenericListingLifecyclePoller
import com.zomato.android.zcommons.utils.CommonsUrlUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.ToastActionData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Response

class GenericListingRepositoryImpl(
    private val commonsKitTag: String,
    private val path: String?,
    private val query: String?,
    private val pageId: String?,
    private val jsonBody: String?,
    private val genericListingApi: GenericListingApi
) : GenericListingRepository {

    /**
     * Kept so the next loadData can cancel this request before replacing it.
     */
    private var listCall: Call<GenericListingResponse>? = null
    private var deleteCall: Call<DeleteDocumentResponse>? = null
    private val responseData = MutableLiveData<Resource<GenericListingResponse>>()
    private val actionData = MutableLiveData<ActionItemData>()

    /**
     * Separate from responseData, so poll results never overwrite the first load's state; both the
     * poller itself and the listener below post here.
     */
    private val pollResponse = MutableLiveData<Resource<GenericListingResponse>>()
    /**
     * Null until startPolling creates it, and reset to null by stopPolling.
     */
    private var poller: GenericListingLifecyclePoller? = null

    companion object {
        private const val DEFAULT_CONTENT_TYPE = "application/json; charset=utf-8"
    }

   override fun getResponseData(): MutableLiveData<Resource<GenericListingResponse>> {
        return responseData
    }

    override fun getPollResponse(): MutableLiveData<Resource<GenericListingResponse>> {
        return pollResponse
    }

    override fun getActionData(): MutableLiveData<ActionItemData> {
        return actionData
    }

    /**
     * URL example: base "B", path "p" and query "a=1" give "Bp?a=1"; a null query adds nothing.
     */
    override fun loadData() {
        // Loading is set synchronously before the request, and LiveData.setValue must run on the
        // main thread, so loadData has to be called there.
        responseData.value = Resource.loading()

        listCall?.cancel()
        val url =
            CommonsUrlUtils.resolveUrl(commonsKitTag)
                .plus(path)
                .plus(query?.let { "?".plus(it) } ?: "")

        // A non-null jsonBody is sent as the request body with the JSON media type; otherwise
        // getData is called with pageId instead.
        listCall =
            if (jsonBody != null) {
                genericListingApi.callApiOnTapWithJSonContent(
                    url,
                    jsonBody.toRequestBody(DEFAULT_CONTENT_TYPE.toMediaTypeOrNull())
                )
            } else {
                genericListingApi.getData(url, pageId)
            }

        listCall?.enqueue(object : APICallback<GenericListingResponse>() {
            override fun onSuccess(
                call: Call<GenericListingResponse>,
                response: Response<GenericListingResponse>?
            ) {
                // Success needs a non-null results list, either at the top level or under
                // genericListingResponseData; only null is checked, so an empty list still counts.
                // A body with both null becomes an error even when the HTTP call succeeded.
                if (response
                        ?.body()
                        ?.results != null ||
                    response
                        ?.body()
                        ?.genericListingResponseData
                        ?.results != null) {
                    val res = response.body()
                    if (res != null) {
                        responseData.value = Resource.success(res)
                    } else {
                        responseData.value = Resource.error()
                    }
                }else {
                    responseData.value = Resource.error()
                }
            }

            override fun onError(
                call: Call<GenericListingResponse>,
                e: Throwable
            ) {
                responseData.value = Resource.error()
            }
        })
    }

    /**
     * Always ends by publishing one ActionItemData: the server's action on success, or a generic
     * error toast otherwise.
     */
    override fun deleteDocument(documentId: String?) {
        deleteCall?.cancel()
        // The endpoint path is fixed and does not use the path or query fields; documentId is sent
        // in the request even when null.
        val url = CommonsUrlUtils.resolveUrl(commonsKitTag)
            .plus("gw/user/documents/delete")

        deleteCall = genericListingApi.deleteDocument(
            url,
            DeleteDocumentRequest(documentId)
        )

        deleteCall?.enqueue(object : APICallback<DeleteDocumentResponse>() {
            override fun onSuccess(
                call: Call<DeleteDocumentResponse>,
                response: Response<DeleteDocumentResponse>?
            ) {
                // A missing body or missing action falls back to the same toast that onError
                // sends.
                val actionItem = response?.body()?.actionItemData
                if (actionItem != null) {
                    actionData.value = actionItem
                } else {
                    actionData.value = ActionItemData(
                        "show_toast",
                        ToastActionData(
                            title = TextData(ResourceUtils.getString(R.string.something_went_wrong_generic))
                        )
                    )
                }
            }

            override fun onError(
                call: Call<DeleteDocumentResponse>,
                e: Throwable
            ) {
                actionData.value = ActionItemData(
                    "show_toast",
                    ToastActionData(
                        title = TextData(ResourceUtils.getString(R.string.something_went_wrong_generic))
                    )
                )
            }
        })
    }

    /**
     * Without a path, nothing is started and pollResponse gets no value.
     */
    override fun startPolling() {
        val pollPath = path ?: return
        val tag = commonsKitTag
        val pollUrl =
            CommonsUrlUtils.resolveUrl(tag)
                .plus(pollPath)
                .plus(query?.let { "?".plus(it) } ?: "")

        // The same body is sent on every poll, whichever branch loadData took.
        val postBody = jsonBody.toString().toRequestBody(DEFAULT_CONTENT_TYPE.toMediaTypeOrNull())
        poller = GenericListingLifecyclePoller(tag, pollUrl, postBody, pollResponse)
        // Polling starts at once, with no initial delay.
        poller?.explicitStart(
            pollerListener = object : LifecycleAwarePoller.PollerListener<GenericListingResponse?> {
                override fun onData(data: GenericListingResponse?) {
                    // Unlike loadData, this checks for emptiness: top-level results of [] with
                    // nested results null gives an error here, while loadData would treat that
                    // response as a success.
                    if (
                        data != null &&
                        !data.results.isNullOrEmpty()
                    ) {
                        pollResponse.postValue(Resource.success(data))
                    } else if (
                        !data
                            ?.genericListingResponseData
                            ?.results.isNullOrEmpty()
                    ) {
                        // Reached only when the nested results are non-empty, which implies data
                        // is non-null.
                        pollResponse.postValue(data?.let { Resource.success(it) })
                    } else {
                        pollResponse.postValue(Resource.error())
                    }
                    // The first value that reaches the listener ends polling, whatever its
                    // outcome.
                    poller?.stop()
                }

                override fun onError(e: Exception) {
                    pollResponse.postValue(Resource.error())
                    poller?.stop()
                }
            },
            initialDelay = 0L
        )
    }

    /**
     * Dropping the reference means a later startPolling builds a new poller with a fresh poll
     * count.
     */
    override fun stopPolling() {
        poller?.stop()
        poller = null
    }
}
