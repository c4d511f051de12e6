/*
 * For product-page or product-customisation URLs, builds a PdpCustomisationTransformer and runs
 * the product customisation step on the fetched page. A missing URL, any other URL, or a
 * transformer whose storageKey is null returns the page unchanged.
 */
package com.daldelia.quickdelivery.ui.pagetransformer

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.pdp.PdpCustomisationTransformer

class UniversalPageTransformer {

    companion object {
        private const val PRODUCT_PAGE_URL = "/v1/layout/product"
        private const val PRODUCT_CUSTOMISATION_URL = "/v1/layout/customise_product/"
    }

    suspend fun transformPage(
        page: CwBasePageResponse,
        apiParams: ApiParams,
        confirmSnippetType: Int?,
    ): CwBasePageResponse {
        val url = apiParams.url ?: return page
        // Substring matching, so "/v1/layout/product/42?x=1" matches the first constant, while the
        // customisation path needs its own check because it does not contain "/v1/layout/product".
        val transformer =
            if (url.contains(PRODUCT_PAGE_URL)
                || url.contains(PRODUCT_CUSTOMISATION_URL)
            ) {
                PdpCustomisationTransformer(confirmSnippetType)
            } else {
                null
            }
        return transformer?.run {
            if (transformer.storageKey != null) {
                page.applyProductCustomisation()
            } else page
        } ?: page
    }

}
