/*
 * Supplies page-level action handlers per page. The page name is taken from the request URL
 * without its query. The promo_list, carts and emi_offers pages get a payment action handler bound
 * to the given activity, intent handler and flow id, and all other pages get none.
 */
package com.daldelia.quickdelivery.common.helpers

import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.base.ActionHandlerFactory
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentHandlerProvider
import com.calvizo.commonWidgetizedUiKit.utils.CwWidgetUtils
import com.calvizo.droidflux.interfaces.ActionHandler
import com.daldelia.quickdelivery.service.store.payment.actionHandler.PageLevelPaymentActionHandler
import java.lang.ref.WeakReference

class PageLevelActionHandlerListHelper : ActionHandlerFactory {

    override fun createActionHandlers(
        flowId: Int,
        apiParams: ApiParams?,
        activityRef: WeakReference<FragmentActivity?>,
        intentHandlerRef: WeakReference<IntentHandlerProvider?>
    ): List<ActionHandler?> {
        val pageId = CwWidgetUtils.getPageNameFromUrl(UrlUtils.buildUrlWithoutQuery(apiParams))
        return when {
            // The constants are compared in upper case, so only an upper-case page name from
            // getPageNameFromUrl matches.
            pageId == "promo_list".uppercase() || pageId == "carts".uppercase() || pageId == "emi_offers".uppercase() -> {
                // A new list and a new handler are created on every call.
                val handlerList: ArrayList<ActionHandler?> = ArrayList()
                handlerList.add(PageLevelPaymentActionHandler(activityRef, intentHandlerRef,flowId))
                handlerList
            }

            else -> emptyList()
        }
    }
}
