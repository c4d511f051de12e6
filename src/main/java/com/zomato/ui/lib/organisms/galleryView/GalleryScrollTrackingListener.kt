package com.zomato.ui.lib.organisms.galleryView

import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardType1VH
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.type1.MastHeadType1VH
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoType1VH
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderVH
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet.ImageVideoSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.viewpager2.SwipeDirection

/**
 * One listener type that combines the callback interfaces of the masthead, header and image-video
 * snippets, so a single object can handle them all.
 */
interface GalleryScrollTrackingListener : MastHeadVideoType1VH.MastHeadVideoActionListener, MastHeadType1VH.MastHeadType1Interaction,
    MastHeadScratchCardType1VH.MastHeadScratchCardInteraction, ResTopHeaderVH.Interaction,
    ImageVideoSnippetInteraction {
    /**
     * Either argument may be null when the source or swipe direction is unknown.
     */
    fun handleScrollEventTracking(trackingSource: TrackingSource?, direction: SwipeDirection?)
}
