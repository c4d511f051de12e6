package com.zomato.ui.lib.organisms.snippets.resTopHeader.type1;

import android.view.View;
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences;

/**
 * One listener class serves several header views. caseId picks the handler: 1 is the sound icon,
 * 2 the title, and any other id a subtitle or media view.
 */
public final class ResTopHeaderClickListener implements View.OnClickListener {
    public final int caseId;
    public final ResTopHeaderVH viewHolder;

    public ResTopHeaderClickListener(ResTopHeaderVH resTopHeaderVH, int caseId) {
        this.caseId = caseId;
        this.viewHolder = resTopHeaderVH;
    }

    @Override
    public final void onClick(View view) {
        // Keep the id passed at each view in step with this table.
        ResTopHeaderVH viewHolder = this.viewHolder;
        ResTopHeaderData currentData = viewHolder.getCurrentData();
        ResTopHeaderVH.Interaction interaction = viewHolder.getInteraction();
        switch (this.caseId) {
            case 1: {
                // Sound icon: nothing unless soundEnabled is true. A null isSoundOn stays null
                // after the toggle, and the preference and the callback then treat it as false.
                if (currentData == null || !Boolean.TRUE.equals(currentData.getSoundEnabled())) {
                    return;
                }
                Boolean isSoundOn = currentData.isSoundOn();
                currentData.setSoundOn(isSoundOn != null ? Boolean.valueOf(!isSoundOn.booleanValue()) : null);
                viewHolder.setSoundState(currentData.getSoundEnabled());
                boolean soundOn = Boolean.TRUE.equals(currentData.isSoundOn());
                VideoPreferences.Companion.setGlobalEnabled(soundOn);
                if (interaction != null) {
                    interaction.handleSoundStateChanged(soundOn, currentData);
                }
                return;
            }
            case 2: {
                // Title: reported as a subtitle click when the title toggle is disabled, else it
                // expands or collapses the title.
                BottomContainerData bottomContainerData = currentData != null ? currentData.getBottomContainerData() : null;
                if (bottomContainerData != null && Boolean.TRUE.equals(bottomContainerData.getDisableTitleToggle())) {
                    if (interaction != null) {
                        interaction.onResTopHeaderSubtitleClicked(currentData);
                    }
                } else {
                    viewHolder.setTitleExpanded(!viewHolder.isTitleExpanded());
                    viewHolder.setTitleData(viewHolder.isTitleExpanded());
                }
                return;
            }
            default: {
                // Subtitle and media views: reported as a subtitle click, and the video is paused
                // when a subtitle is present.
                if (interaction != null) {
                    interaction.onResTopHeaderSubtitleClicked(currentData);
                }
                BottomContainerData bottomContainerData = currentData != null ? currentData.getBottomContainerData() : null;
                if (bottomContainerData != null && bottomContainerData.getSubtitle() != null) {
                    viewHolder.pauseVideo();
                }
                return;
            }
        }
    }
}
