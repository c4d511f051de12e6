/*
 * Handles taps on a video restaurant card, either opening the restaurant through the card's
 * RestaurantInteraction or, when the video has audio, setting the card's sound state and reporting
 * it. Each tap reads the card's current data and interaction at that moment. The sound path acts
 * only when the current data is the video subtype, its video data and snippet video config exist,
 * and the config's audio flag is exactly 1. Otherwise the tap has no effect.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video;

import android.view.View;

import com.zomato.ui.atomiclib.snippets.BaseSnippetData;
import com.zomato.ui.lib.data.video.NetworkVideoData;
import com.zomato.ui.lib.data.video.VideoConfig;
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction;
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.ResCardV2Type14;
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.ZV2ResCardData14;
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences;

public final class ZV2ResCardType14VideoClickListener implements View.OnClickListener {
    /**
     * 0 selects the restaurant-open path and every other value selects the sound path.
     */
    public final int caseIndex;
    public final CardVideoView card;

    public ZV2ResCardType14VideoClickListener(CardVideoView cardVideoView, int caseIndex) {
        this.caseIndex = caseIndex;
        this.card = cardVideoView;
    }

    @Override
    public final void onClick(View view) {
        CardVideoView.CardVideoInteraction cardVideoInteraction = null;
        RestaurantInteraction interaction;
        ZV2ResCardData14 currentData;
        ZV2ResCardVideoData14 videoCardData;
        // caseIndex 0 opens the restaurant, any other toggles the video's sound
        switch (this.caseIndex) {
            case 0:
                int layoutId = CardVideoView.LAYOUT_ID;
                interaction = this.card.getInteraction();
                if (interaction != null) {
                    currentData = this.card.getCurrentData();
                    BaseSnippetData currentData3 = this.card.getCurrentData();
                    // The card data is passed as the clicked item together with its secondary
                    // click action, and the middle argument is always null here. Null data still
                    // reaches the callback with a null action.
                    interaction.onRestaurantClick(currentData, null, currentData3 != null ? currentData3.getSecondaryClickAction() : null);
                    return;
                }
                return;
            default:
                layoutId = CardVideoView.LAYOUT_ID;
                currentData = this.card.getCurrentData();
                // Card data that is a plain ZV2ResCardData14 and not the video subtype fails this
                // test, so the sound path ignores it.
                if (currentData instanceof ZV2ResCardVideoData14) {
                    videoCardData = (ZV2ResCardVideoData14) currentData;
                } else {
                    videoCardData = null;
                }
                if (videoCardData != null) {
                    NetworkVideoData videoData = videoCardData.getVideoData();
                    if (videoData != null) {
                        VideoConfig snippetVideoConfig = videoData.getSnippetVideoConfig();
                        if (snippetVideoConfig != null) {
                            Integer hasAudio = snippetVideoConfig.getHasAudio();
                            // hasAudio is a boxed Integer: null, 0 or any value other than 1
                            // counts as no audio and leaves the sound untouched.
                            if (hasAudio != null && hasAudio.intValue() == 1) {
                                VideoPreferences.Companion.getClass();
                                // The new muted flag is the opposite of
                                // VideoPreferences.defaultEnabled as read now. If defaultEnabled
                                // is true, isMuted is false and the card is set to play sound.
                                boolean isMuted = !VideoPreferences.defaultEnabled;
                                this.card.setSoundState(isMuted);
                                ResCardV2Type14.ResCardInteraction cardInteraction = this.card.getInteraction();
                                // The sound state has already been set on the card, so the
                                // listener is told only if the card's interaction also implements
                                // CardVideoInteraction.
                                if (cardInteraction instanceof CardVideoView.CardVideoInteraction) {
                                    cardVideoInteraction = (CardVideoView.CardVideoInteraction) cardInteraction;
                                }
                                if (cardVideoInteraction != null) {
                                    // The cast relies on the instanceof check made above on the
                                    // same getter.
                                    cardVideoInteraction.onMuteButtonClicked((ZV2ResCardVideoData14) this.card.getCurrentData(), isMuted);
                                }
                            }
                        }
                    }
                }
                return;
        }
    }
}
