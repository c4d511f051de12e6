package com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.ProductCardV2Snippet
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.interactions.ProductCardV2Listener
import com.calvizo.calvizoCommonsKit.ui.cache.ViewListCacheHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoAutoPlaySnippetVM

class FoodProductCardUnboundedV2ViewRenderer(val interaction: ProductCardV2Listener? = null, extraCardType: Int = 1) : ProductCardV2Snippet<FoodProductCardUnboundedV2Data, FoodProductCardUnboundedV2View>(FoodProductCardUnboundedV2Data::class.java, extraCardType) {

    override fun createView(parent: ViewGroup): FoodProductCardUnboundedV2View {
        // Cached views are tried first. A cached view gets the current interaction applied, since
        // it may still hold another renderer's; a fresh view is built only when the cache returns
        // null.
        val view = ViewListCacheHelper.obtainView(parent.context,FoodProductCardUnboundedV2View::class.java) as FoodProductCardUnboundedV2View?
        return view?.apply { this.interaction = this@FoodProductCardUnboundedV2ViewRenderer.interaction } ?: FoodProductCardUnboundedV2View(parent.context,interaction = interaction)
    }

    override fun createItemHolder(view: FoodProductCardUnboundedV2View): BaseSnippetRenderer<FoodProductCardUnboundedV2Data, FoodProductCardUnboundedV2View>.SnippetItemHolder {
        val v = view as FoodProductCardUnboundedV2View
        // Each holder gets its own VM, and that same VM goes to the view, the playback controller
        // and the player listener so they all share one playback state.
        val vm = VideoAutoPlaySnippetVM()
        val hasAudio = v.hasAudio()
        val pt = FixedRatioVideoHelper(vm, hasAudio, false, { v })
        v.videoVM = vm
        val holder = VideoPlaybackHolder(pt, this, v, vm, VideoPlayerListener(vm))
        // The callback can only be set once the holder exists, and the holder takes pt, so the two
        // are linked after both are created.
        pt.playbackCallback = HolderPlaybackCallback(holder, 0)
        return holder
    }

    override fun getDefaultSectionCount(): Int = 2
}
