/*
 * Routes the three ApiCallCallback events to one of three kinds of owner, chosen by kind. A
 * ChatGenericListingRepo gets LOADING, SUCCESS or ERROR ApiResponse values posted to its
 * stateLiveData. A TextSnippetType3 has its right icon disabled while the call runs and enabled
 * again when it ends. Any other kind value treats target as an OpenCelebrationsFlowFragment, whose
 * bottom button gets runWhenLaidOut with true on start and false on either outcome. target must be
 * an instance of the type its kind names, because each branch uses a hard cast that throws
 * ClassCastException otherwise.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseErrorResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatGenericListingResponseData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3
import com.zomato.walletkit.celebrationsFlow.OpenCelebrationsFlowFragment
import okhttp3.Request

// kind selects which owner's callback behaviour applies to target
class ApiCallActionAdapter(private val target: Any, private val kind: Int) :ApiCallCallback {
    override fun onFailure(response: ApiCallActionResponse?, error: Request?) {
        when (kind) {
            KIND_LISTING -> {
                val repo = target as ChatGenericListingRepo
                // A response of any other type casts to null, so the ERROR state is still posted,
                // carrying only the error code; with a null response the code is null as well.
                val responseData = response as? ChatGenericListingResponseData
                // postValue may be called off the main thread; if several posts arrive before the
                // main thread handles them, observers see only the last one.
                repo.stateLiveData.postValue(ApiResponse(
                    ChatCoreApiStatus.ERROR,
                    responseData,
                    ChatCoreBaseErrorResponse(null, response?.errorCode, null),
                    null
                ))
            }

            KIND_TEXTSNIPPET -> {
                val snippet = target as TextSnippetType3
                snippet.rightIcon.isEnabled = true
            }

            else -> {
                val fragment = target as OpenCelebrationsFlowFragment
                // Failure makes the same call as success, so the true passed in onStarted is
                // undone whatever the outcome.
                fragment.bottomButton?.runWhenLaidOut(null, false)
            }
        }
    }

    override fun onStarted() {
        when (kind) {
            KIND_LISTING -> {
                val repo = target as ChatGenericListingRepo
                repo.stateLiveData.postValue(ApiResponse(
                    ChatCoreApiStatus.LOADING,
                    null,
                    null,
                    null
                ))
            }

            KIND_TEXTSNIPPET -> {
                val snippet = target as TextSnippetType3
                snippet.rightIcon.isEnabled = false
            }

            else -> {
                val fragment = target as OpenCelebrationsFlowFragment
                fragment.bottomButton?.runWhenLaidOut(null, true)
            }
        }
    }

    override fun onSuccess(response: ApiCallActionResponse?) {
        when (kind) {
            KIND_LISTING -> {
                val repo = target as ChatGenericListingRepo
                repo.stateLiveData.postValue(ApiResponse(
                    ChatCoreApiStatus.SUCCESS,
                    response as? ChatGenericListingResponseData,
                    null,
                    null
                ))
            }

            KIND_TEXTSNIPPET -> {
                val snippet = target as TextSnippetType3
                snippet.rightIcon.isEnabled = true
            }

            else -> {
                val fragment = target as OpenCelebrationsFlowFragment
                fragment.bottomButton?.runWhenLaidOut(null, false)
            }
        }
    }

    companion object {
        const val KIND_LISTING = 0
        const val KIND_TEXTSNIPPET = 1
    }
}
