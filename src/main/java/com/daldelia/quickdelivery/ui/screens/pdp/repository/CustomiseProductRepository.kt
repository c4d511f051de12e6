package com.daldelia.quickdelivery.ui.screens.pdp.repository

import com.calvizo.commonWidgetizedUiKit.service.api.CwPageFetcherService
import com.calvizo.commonWidgetizedUiKit.ui.repository.CwRepository
import com.daldelia.quickdelivery.ui.screens.pdp.transformer.CustomiseProductDataTransformer

/**
 * Passes a CustomiseProductDataTransformer to CwRepository, so responses fetched through it are
 * turned into list data by that transformer.
 */
class CustomiseProductRepository(
    clazz: Class<CwPageFetcherService>,
    pageSize: Int? = null,
    maxPages: Int? = null,
    timeoutMillis: Long? = null
): CwRepository<CwPageFetcherService>(clazz, pageSize, maxPages, timeoutMillis, CustomiseProductDataTransformer()) {
}
