/*
 * Routes taps on a video snippet view either to opening a restaurant or to a sound change, with
 * the path fixed by the int given at construction. Opening passes the view's current data and its
 * secondary click action to the RestaurantInteraction, and does nothing when there is none. The
 * sound path needs the current data to be the video subtype with video data, a snippet video
 * config and an audio flag of 1. It then sets the view's sound state and, if the interaction is
 * also a VideoInteraction, tells it the data and the new mute flag.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video;

import android.view.View;

import com.zomato.ui.atomiclib.snippets.BaseSnippetData;
import com.zomato.ui.lib.data.video.NetworkVideoData;
import com.zomato.ui.lib.data.video.VideoConfig;
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction;
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.ResCardV2Type15Cell;
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.ZV2ResCardData15;
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences;

public final class ZV2ResCardType15VideoClickListener implements View.OnClickListener {
    /**
     * 0 opens the restaurant and all other values take the sound path.
     */
    public final int caseIndex;
    public final VideoSnippetView card;

    public ZV2ResCardType15VideoClickListener(VideoSnippetView videoSnippetView, int caseIndex) {
        this.caseIndex = caseIndex;
        this.card = videoSnippetView;
    }

    @Override
    public final void onClick(View view) {
        VideoSnippetView.VideoInteraction videoInteraction = null;
        RestaurantInteraction interaction;
        ZV2ResCardData15 currentData;
        ZV2ResCardVideoData15 videoCardData;
        // caseIndex 0 opens the restaurant, any other toggles the video's sound
        switch (this.caseIndex) {
            case 0:
                int layoutId = VideoSnippetView.LAYOUT_ID;
                interaction = this.card.getInteraction();
                if (interaction != null) {
                    currentData = this.card.getCurrentData();
                    BaseSnippetData baseSnippetData = this.card.getCurrentData();
                    // The data is fetched twice from the same getter, once typed and once as
                    // BaseSnippetData for the secondary action. Null data still reaches
                    // onRestaurantClick, with a null action.
                    interaction.onRestaurantClick(currentData, null, baseSnippetData != null ? baseSnippetData.getSecondaryClickAction() : null);
                    return;
                }
                return;
            default:
                layoutId = VideoSnippetView.LAYOUT_ID;
                currentData = this.card.getCurrentData();
                // Only the video subtype carries video data, so any other card data ends the tap
                // with no effect.
                if (currentData instanceof ZV2ResCardVideoData15) {
                    videoCardData = (ZV2ResCardVideoData15) currentData;
                } else {
                    videoCardData = null;
                }
                if (videoCardData != null) {
                    NetworkVideoData videoData = videoCardData.getVideoData();
                    if (videoData != null) {
                        VideoConfig snippetVideoConfig = videoData.getSnippetVideoConfig();
                        if (snippetVideoConfig != null) {
                            Integer hasAudio = snippetVideoConfig.getHasAudio();
                            // Sound changes only for videos whose config marks audio with exactly
                            // 1; null, 0 or other values leave it as it is.
                            if (hasAudio != null && hasAudio.intValue() == 1) {
                                VideoPreferences.Companion.getClass();
                                // With defaultEnabled true the view is set unmuted (isMuted
                                // false); with defaultEnabled false it is muted.
                                boolean isMuted = !VideoPreferences.defaultEnabled;
                                this.card.setSoundState(isMuted);
                                ResCardV2Type15Cell.Interaction cardInteraction = this.card.getInteraction();
                                // The mute callback is optional: an interaction that is not a
                                // VideoInteraction still gets the sound change on the view, but
                                // receives no notice.
                                if (cardInteraction instanceof VideoSnippetView.VideoInteraction) {
                                    videoInteraction = (VideoSnippetView.VideoInteraction) cardInteraction;
                                }
                                if (videoInteraction != null) {
                                    videoInteraction.onMuteButtonClicked((ZV2ResCardVideoData15) this.card.getCurrentData(), isMuted);
                                }
                            }
                        }
                    }
                }
                return;
        }
    }
}
