package com.daldelia.quickdelivery.ui.screens.pdp.repository

import com.calvizo.commonWidgetizedUiKit.service.api.CwPageFetcherService
import com.calvizo.commonWidgetizedUiKit.ui.repository.CwRepository
import com.daldelia.quickdelivery.ui.screens.pdp.transformer.CustomiseProductDataTransformer

/**
 * Passes a CustomiseProductDataTransformer to CwRepository, so responses fetched through it are
 * turned into list data by that transformer. The page ids follow the fragments' repositories:
 * the activity's page id keys the cache, the fragment's own page id the page.
 */
class CustomiseProductRepository(
    clazz: Class<CwPageFetcherService>,
    cachePageId: Int? = null,
    pageId: Int? = null,
    delayMillis: Long? = null
): CwRepository<CwPageFetcherService>(
    clazz,
    pageId = pageId,
    cachePageId = cachePageId,
    delayMillis = delayMillis,
    dataTransformer = CustomiseProductDataTransformer()
) {
}
