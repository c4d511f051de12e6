/*
 * Supplies lazily created values for ProductCardType2View, choosing what to build from the index
 * given at construction.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productcardtype2

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.customviews.carousel.CarousalViewPagerAdapter
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Index 0 creates the carousel adapter, any other index the mini spacing in pixels.
 */
internal class ProductCardType2LazyFactory(private val view: ProductCardType2View, private val index: Int): () -> Any? {

    /**
     * Returns Any?, so callers cast to the adapter or Float for their index; every call builds a
     * fresh value.
     */
    override fun invoke(): Any? {
        return when(index) {
            0 -> CarousalViewPagerAdapter(ProductCardType2View.CarouselListener(view))
            else -> ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_mini, view.context).toFloat()
        }
    }
}
