package com.calvizo.calvizoCommonsKit.ui.snippets.productCardUnboundedV2

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.ProductCardV2Snippet
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.interactions.ProductCardV2Listener
import com.calvizo.calvizoCommonsKit.ui.cache.ViewListCacheHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2.ViewSupplier
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoAutoPlaySnippetVM

class ProductCardUnboundedV2ViewRenderer(
    val interaction: ProductCardV2Listener? = null,
    columnSpan: Int = 1,
) : ProductCardV2Snippet<ProductCardUnboundedV2Data, ProductCardUnboundedV2View>(ProductCardUnboundedV2Data::class.java, columnSpan) {

    /**
     * Reuses a cached view when one is available, rebinding its interaction to this renderer's
     * listener; otherwise inflates a new view.
     */
    override fun createView(parent: ViewGroup): ProductCardUnboundedV2View {
        return ViewListCacheHelper.obtainView(
            parent.context,
            ProductCardUnboundedV2View::class.java
        )?.apply { this.interaction = this@ProductCardUnboundedV2ViewRenderer.interaction }
            ?: ProductCardUnboundedV2View(
                parent.context,
                interaction = this.interaction
            )
    }

    /**
     * Wires a fresh video view model into the view, the aspect helper and the player, so all three
     * share one state.
     */
    override fun createItemHolder(view: ProductCardUnboundedV2View): BaseSnippetRenderer<ProductCardUnboundedV2Data, ProductCardUnboundedV2View>.SnippetItemHolder {
        val snippetView = view as ProductCardUnboundedV2View

        val vsVM = VideoAutoPlaySnippetVM()
        // The helper first reads the snippet view; line 54 repoints it at the player once that
        // exists.
        val aspectRatioHelper = UnboundedVideoAspectHelper(
            vm = vsVM,
            isFullWidth = false,
            aspectRatioHasAudio = view.hasVideoAudio(),
            videoAtomView = { ViewSupplier(snippetView, 9).invoke() as View? })
        snippetView.videoVM = vsVM

        return ProductCardUnboundedV2VideoPlayer(
            playerHelper = aspectRatioHelper,
            renderer = this@ProductCardUnboundedV2ViewRenderer,
            productView = snippetView,
            videoViewModel = vsVM,
            videoListener = VideoAutoPlayListener(vsVM)).apply {
            // Replaces the supplier so aspect calculations use the player built here rather than
            // the raw snippet view.
            aspectRatioHelper.videoAtomView = ViewSupplier(this, 10)
        }
    }
}
