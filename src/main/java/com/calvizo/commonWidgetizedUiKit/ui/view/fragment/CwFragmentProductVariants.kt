/*
 * Feeds product variant maps from a flow into the fragment's adapter, wrapping each map in
 * ProductVariantState before calling updateAdapterWithData.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.state.ProductVariantState
import com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.state.VariantDetails
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun CwFragment.collectProductVariants(
  productVariantFlow: Flow<ConcurrentHashMap<Int, VariantDetails>?>
) {
  // Suspends while the flow is collected and skips null maps; collectLatest cancels work on an
  // older map once a newer one arrives.
  productVariantFlow
    .filterNotNull()
    .collectLatest(this::updateAdapterWithProductVariants)
}

private fun CwFragment.updateAdapterWithProductVariants(
  variants: ConcurrentHashMap<Int, VariantDetails>
) {
  updateAdapterWithData(ProductVariantState(variants))
}
