/*
 * Handles taps on the type-11 video card. caseId 0 reports a restaurant click carrying the current
 * data and its secondary click action. Any other id toggles sound, but only for video data whose
 * snippet config has hasAudio equal to 1. The sound toggle derives the new state from the
 * VideoPreferences default and applies it to the view holder. It then tells the holder's
 * interaction, but only if that interaction is a ZV2ResCardVideoListener.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video;

import android.view.View;

import com.zomato.ui.atomiclib.snippets.BaseSnippetData;
import com.zomato.ui.lib.data.video.NetworkVideoData;
import com.zomato.ui.lib.data.video.VideoConfig;
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction;
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.ResCardV2Type11View;
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.ZV2ResCardData11;
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences;

public final class ZV2ResCardVideoClickListener implements View.OnClickListener {
    public final int caseId;
    public final ZV2ResCardVideoViewHolder viewHolder;

    public ZV2ResCardVideoClickListener(ZV2ResCardVideoViewHolder zV2ResCardVideoViewHolder, int caseId) {
        this.caseId = caseId;
        this.viewHolder = zV2ResCardVideoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        VideoConfig snippetVideoConfig;
        Integer hasAudio;
        ZV2ResCardVideoViewHolder.ZV2ResCardVideoListener zV2ResCardVideoListener = null;
        switch (this.caseId) {
            case 0:
                int i = ZV2ResCardVideoViewHolder.CLICK_TYPE;
                ZV2ResCardVideoViewHolder zV2ResCardVideoViewHolder = this.viewHolder;
                RestaurantInteraction interaction = zV2ResCardVideoViewHolder.getInteraction();
                if (interaction != null) {
                    // The current data is read twice: once typed as card data for the callback,
                    // and once as base snippet data to get its secondary click action.
                    ZV2ResCardData11 currentData = zV2ResCardVideoViewHolder.getCurrentData();
                    BaseSnippetData currentData2 = zV2ResCardVideoViewHolder.getCurrentData();
                    interaction.onRestaurantClick(currentData, null, currentData2 != null ? currentData2.getSecondaryClickAction() : null);
                    return;
                }
                return;
            default:
                int i2 = ZV2ResCardVideoViewHolder.CLICK_TYPE;
                ZV2ResCardVideoViewHolder zV2ResCardVideoViewHolder2 = this.viewHolder;
                ZV2ResCardData11 currentData3 = zV2ResCardVideoViewHolder2.getCurrentData();
                // Only video data carries audio settings, so plain type-11 data, or no data, makes
                // the tap a no-op.
                ZV2ResCardVideoData11 zV2ResCardVideoData11 = currentData3 instanceof ZV2ResCardVideoData11 ? (ZV2ResCardVideoData11) currentData3 : null;
                if (zV2ResCardVideoData11 != null) {
                    NetworkVideoData videoData = zV2ResCardVideoData11.getVideoData();
                    // Every link in this chain must be present. A missing video, config or
                    // hasAudio leaves sound untouched, and so does any value other than 1, for
                    // example 0.
                    if (videoData != null && (snippetVideoConfig = videoData.getSnippetVideoConfig()) != null && (hasAudio = snippetVideoConfig.getHasAudio()) != null && hasAudio.intValue() == 1) {
                        VideoPreferences.Companion.getClass();
                        // The new state is derived from the VideoPreferences default, not read
                        // back from the holder's own sound state.
                        boolean z = !VideoPreferences.defaultEnabled;
                        zV2ResCardVideoViewHolder2.setSoundState(z);
                        ResCardV2Type11View.ResCardInteraction interaction2 = zV2ResCardVideoViewHolder2.getInteraction();
                        // The sound state is set on the view before the listener hears of it, and
                        // an interaction of any other type gets no callback.
                        if (interaction2 instanceof ZV2ResCardVideoViewHolder.ZV2ResCardVideoListener) {
                            zV2ResCardVideoListener = (ZV2ResCardVideoViewHolder.ZV2ResCardVideoListener) interaction2;
                        }
                        if (zV2ResCardVideoListener != null) {
                            zV2ResCardVideoListener.onMuteButtonClicked((ZV2ResCardVideoData11) zV2ResCardVideoViewHolder2.getCurrentData(), z);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
