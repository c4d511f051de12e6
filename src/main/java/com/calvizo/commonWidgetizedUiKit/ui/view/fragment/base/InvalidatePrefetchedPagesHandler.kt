package com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.InvalidatePrefetchedPageResponse
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig

import kotlinx.coroutines.CoroutineScope

/**
 * Handler for invalidate prefetched pages action
 * Passes the excluded pages on to the quick delivery callback
 */
suspend fun CoroutineScope.invalidatePrefetchedPages(
    actionData: Any?
) {
    CommonsKitConfig.calvizoCommonsKitCallback
        .calvizoCommonsKitCallback
        .prefetchPagesIf304Response((actionData as InvalidatePrefetchedPageResponse).excludePages)
}
