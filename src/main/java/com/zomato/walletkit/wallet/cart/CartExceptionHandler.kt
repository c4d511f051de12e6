/*
 * Handles uncaught coroutine failures for the cart view model: any throwable except
 * ZWalletPaymentsInteractionException is logged, reported under the cart screen with its message
 * as context, and then turned into the view model's error state through doOnError.
 */
package com.zomato.walletkit.wallet.cart

import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.walletkit.WalletKitUtils
import com.zomato.walletkit.wallet.commons.utils.ZWalletUtil
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class CartExceptionHandler(private val impl: ZWalletBaseCartVMImpl) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Payment interaction exceptions are ignored here, so they are neither logged nor reported
        // and do not trigger doOnError.
        if (exception !is ZWalletUtil.ZWalletPaymentsInteractionException) {
            AtomicLibInit.logException(Exception(exception))
            WalletKitUtils.reportError(
                screenType = "ZWalletCartFragment",
                contextId = exception.localizedMessage,
                exception = exception
            )
            impl.doOnError()
        }
    }
}
