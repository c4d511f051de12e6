/*
 * Builds a CwRepository for the page fetcher service with a transformer that applies the
 * two-column rule. maxRetry is passed on as pageId and connectTimeout as delayMillis.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.repository

import com.calvizo.commonWidgetizedUiKit.service.api.CwPageFetcherService
import com.calvizo.commonWidgetizedUiKit.ui.repository.CwRepository
import com.daldelia.quickdelivery.ui.screens.splitScreen.transformer.SplitDetailDataTransformer

class SplitPageRepository(
    clazz: Class<CwPageFetcherService>,
    maxRetry: Int? = null,
    connectTimeout: Long? = null,
    isTwoColumnLayout: Boolean = false
) : CwRepository<CwPageFetcherService>(
    clazz = clazz,
    pageId = maxRetry,
    delayMillis = connectTimeout,
    dataTransformer = SplitDetailDataTransformer(isTwoColumnLayout = isTwoColumnLayout)
) {}
