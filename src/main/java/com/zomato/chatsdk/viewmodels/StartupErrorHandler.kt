/*
 * Handles an uncaught failure during startup. It logs the exception with no URL under the
 * "startup_flow" tag, then posts -1 to the viewmodel's typing state LiveData.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class StartupErrorHandler(
    private val vm: ChatSDKMainActivityVM,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ChatErrorTracker.logTopLevelExceptionWithType(
            null,
            2,
            "startup_flow",
            exception
        )
        vm.typingStateLiveData.postValue(-1)
    }
}
