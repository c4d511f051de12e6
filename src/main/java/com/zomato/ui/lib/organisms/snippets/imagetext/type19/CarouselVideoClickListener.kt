/*
 * Connects a crystal video snippet in the carousel to the owning adapter. Clicks and click actions
 * are forwarded as button clicks, and playback position, mute changes and tracking events are
 * relayed to the interaction. When playback ends, the listener asks the adapter's
 * parentChildInteraction whether the carousel should scroll on. A null interaction or parent
 * silently drops the event.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1

class CarouselVideoClickListener(private val snippet: CrystalVideoSnippetDataType1,
                                 private val owner: CarouselGalleryAdapter) : CrystalVideoSnippetType1.InteractionListener {
    /**
     * Analytics for the stored snippet is logged only with a UiLibBridge delegate, before the
     * action is forwarded.
     */
    override fun onCrystalVideoSnippetType1Clicked(actionItemData: ActionItemData?) {
        if (UiLibBridge.delegate != null)
            AnalyticsTrackingProvider().trackWithDataProvider(snippet)
        owner.interaction?.onCarouselItemButtonClicked(actionItemData)
    }

    override fun onClickActionTriggered(actionData: ActionItemData?) {
        owner.interaction?.onCarouselItemButtonClicked(actionData)
    }

    override fun onVideoCarouselPositionUpdate(videoId: String?, isMute: Boolean, position: Long) {
        owner.interaction?.onVideoCarouselPositionChange(videoId, isMute, position)
    }

    override fun onMuteButtonClicked(isMute: Boolean) {
        owner.interaction?.onVideoSoundToggled(isMute)
    }

    /**
     * Null entries are removed from the payload before it is pushed; a null payload is passed on
     * as null.
     */
    override fun trackCrystalVideoSnippetType1(eventName: String, payLoad: List<String?>?) {
        owner.interaction?.pushTrackingEvent(eventName, payLoad?.filterNotNull())
    }

    /**
     * The end is reported first. The result is true only when parentChildInteraction exists and
     * accepts the scroll request; otherwise it is false.
     */
    override fun onVideoEnded(url: String): Boolean {
        owner.interaction?.onVideoPlaybackEnded(url)
        return owner.parentChildInteraction?.onCarouselScrollRequested() ?: false
    }
}
