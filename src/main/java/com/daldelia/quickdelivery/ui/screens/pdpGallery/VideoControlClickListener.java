/*
 * Handles clicks on a gallery video's control icons: id 0 toggles sound, and any other id toggles
 * play/pause. After either action the clicked icon's text is refreshed. Both paths read the
 * holder's video view model each time, so a holder without one leaves playback alone and clears
 * the icon.
 */
package com.daldelia.quickdelivery.ui.screens.pdpGallery;

import android.view.View;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.PlayerViewModel;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel;

public final class VideoControlClickListener implements View.OnClickListener {
    // 0 toggles sound, anything else toggles play/pause
    public final int classId;
    public final PdpImageAdapter.ImageViewHolder holder;
    public final ZIconFontTextView iconView;

    public VideoControlClickListener(PdpImageAdapter.ImageViewHolder imageViewHolder, ZIconFontTextView zIconFontTextView, int id) {
        this.classId = id;
        this.holder = imageViewHolder;
        this.iconView = zIconFontTextView;
    }

    @Override
    public final void onClick(View view) {
        int id = this.classId;
        ZIconFontTextView zIconFontTextView = this.iconView;
        PdpImageAdapter.ImageViewHolder holder = this.holder;
        switch (id) {
            case 0:
                PlayerViewModel playerViewModel = holder.getVideoViewModel();
                if (playerViewModel != null) {
                    playerViewModel.onSoundToggle();
                }
                // The sound icon comes from a static VideoControlsViewModel call; the view model
                // is checked again only to choose between that icon and null.
                zIconFontTextView.setText(holder.getVideoViewModel() != null ? VideoControlsViewModel.getSoundIcon() : null);
                return;
            default:
                VideoControlsViewModel videoControlsViewModel = holder.getVideoViewModel();
                if (videoControlsViewModel != null) {
                    videoControlsViewModel.onPlayPauseClick();
                }
                // The view model is read again after onPlayPauseClick, so the icon text is taken
                // after the toggle.
                VideoControlsViewModel videoControlsViewModel2 = holder.getVideoViewModel();
                zIconFontTextView.setText(videoControlsViewModel2 != null ? videoControlsViewModel2.getPlayPauseIcon() : null);
                return;
        }
    }
}
