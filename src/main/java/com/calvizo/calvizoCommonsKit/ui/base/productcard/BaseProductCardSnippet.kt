/*
 * Renders product card snippets into views that implement ProductCardView, adding one
 * partial-update path on top of the base snippet renderer.
 */
package com.calvizo.calvizoCommonsKit.ui.base.productcard

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

abstract class BaseProductCardSnippet<DATA: BaseProductCardData, V>(clazz: Class<DATA>, type: Int = 1) :

    BaseSnippetRenderer<DATA, V>(clazz, type) where V: View, V: ProductCardView<DATA> {

    override fun bindPayload(view: V, item: DATA, payload: Any) {
        // A DataPayload rebinds only the product data through the view; any other payload goes to
        // the parent renderer's handling.
        when (payload) {
            is ProductCardPayload.DataPayload -> view.bindProductData(payload.data as DATA)
            else -> super.bindPayload(view, item, payload)
        }
    }

    sealed class ProductCardPayload {
        class DataPayload(val data: BaseProductCardData) : ProductCardPayload()
    }
}
