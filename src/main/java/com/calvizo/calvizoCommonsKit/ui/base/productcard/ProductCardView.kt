/*
 * Contract for product card views: snippet lifecycle holders that can rebind new product data in
 * place.
 */
package com.calvizo.calvizoCommonsKit.ui.base.productcard

import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder

interface ProductCardView<DATA: BaseProductCardData>: SnippetLifecycleHolder<DATA> {

    fun bindProductData(data: DATA)
}
