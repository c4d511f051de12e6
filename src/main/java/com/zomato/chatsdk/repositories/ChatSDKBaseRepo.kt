// Gives access to the internal scope classes of kotlinx.coroutines and androidx.lifecycle.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import retrofit2.Response
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.internal.ContextScope

open class ChatSDKBaseRepo : CloseableRegistry {

    /**
     * Stays GlobalScope until addCloseable supplies an owner scope.
     */
    var coroutineScope: CoroutineScope = GlobalScope

    override fun addCloseable(scope: CoroutineScope) {
        val baseRepoExceptionHandler = BaseRepoExceptionHandler(CoroutineExceptionHandler.Key)
        // The new scope shares the given scope's Job, so clear also cancels the owner's
        // coroutines.
        coroutineScope = ContextScope(scope.coroutineContext.plus(baseRepoExceptionHandler))
    }

    override fun clear() {
        // Before addCloseable is called, the context has no Job to cancel, so this does nothing.
        coroutineScope.coroutineContext.cancel()
    }

    companion object {
        /**
         * Shared by every repository. It forwards the block to ApiResponse.executeApiCall, with 3
         * as the second argument.
         */
        suspend fun <T> executeSafely(block: suspend () -> Response<T>): ApiResponse<T> =
            ApiResponse.executeApiCall(block, 3)
    }
}
