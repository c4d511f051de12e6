/*
 * Exposes the pager, its adapter and items, and the right-side and bottom indicator views that
 * OfferStripPageListener reads and toggles. It also declares the callback the listener invokes
 * when the visible card changes.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.offerStripViewPager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ThreeDotIndicatorViewStub
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.IndicatorConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

internal interface OfferStripHost {
    val viewPager: ViewPager2
    val rightIndicatorView: ThreeDotIndicatorViewStub
    val rightSection: View
    val verticalSeparator: View
    val rightIndicatorTextView: ZTextView
    val bottomIndicatorViews: List<View>
    val bottomIndicatorView: ThreeDotIndicatorViewStub
    val pagerAdapter: UniversalAdapter
    /**
     * When null or empty, onPageSelected returns early and currentCardData is null. Otherwise
     * pager positions are mapped onto it modulo its size.
     */
    val items: List<UniversalRvData>?
    val indicatorConfig: IndicatorConfig?
    fun onVisibleCardChanged(cardData: OfferCarouselItemSnippetData?)
}
