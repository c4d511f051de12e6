/*
 * Handles uncaught coroutine failures in cart work. If the handler was built with actions, it
 * replays them on the view model. If not, it shows a generic retry toast and marks sharing as
 * failed.
 */
package com.daldelia.quickdelivery.ui.screens.cart

import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.ui.screens.cart.models.ShareStatus
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartActionFactory
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CartExceptionHandler(key: CoroutineExceptionHandler.Key, val actions: List<ActionItemData>?, val viewModel: CartViewModel) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A non-null list takes this branch even when it is empty, so in that case nothing is
        // shown and the share status stays unchanged.
        if (actions != null) {
            viewModel.handleActions(actions)
        } else {
            val string: String = ResourceUtils.getString(R.string.something_went_wrong_please_try_again)
            viewModel.handleActions(listOf(CartActionFactory.showToastAction(string)))
            viewModel._shareStatusLd.setValue(ShareStatus.FAILURE)
        }
    }
}
