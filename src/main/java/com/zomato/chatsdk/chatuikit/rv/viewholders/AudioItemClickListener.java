/*
 * Click handler for an AudioItemViewHolder that acts by mode. Mode 0 reports a stop for the
 * holder's audio data, mode 1 pauses the player view model and then reports a play, and any other
 * mode toggles playback. Callbacks go to the holder's AudioItemListener, while playback control
 * goes to its AudioPlayerViewModel2.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders;

import android.view.View;

import com.zomato.chatsdk.chatuikit.data.AudioItemData;
import com.zomato.chatsdk.chatuikit.snippets.interaction.AudioPlayerViewModel2;

public final class AudioItemClickListener implements View.OnClickListener {

    public final AudioItemViewHolder viewHolder;
    public final int mode;

    public AudioItemClickListener(AudioItemViewHolder audioItemViewHolder, int mode) {
        this.mode = mode;
        this.viewHolder = audioItemViewHolder;
    }

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            case 0:
                // Both the audio data and the listener must be non-null for the stop to be
                // reported; otherwise the click does nothing.
                AudioItemData audioItemData = this.viewHolder.getAudioData();
                if (audioItemData != null) {
                    AudioItemViewHolder.AudioItemListener audioItemListener = this.viewHolder.getListener();
                    if (audioItemListener != null) {
                        audioItemListener.onAudioStop(audioItemData);
                        break;
                    }
                    break;
                }
                break;
            case 1:
                // The pause runs even when there is no audio data or listener, so the player is
                // paused before the play callback is attempted.
                AudioPlayerViewModel2 audioPlayerViewModel2 = this.viewHolder.getInteraction();
                if (audioPlayerViewModel2 != null) {
                    audioPlayerViewModel2.pause();
                }
                AudioItemData audioItemData2 = this.viewHolder.getAudioData();
                if (audioItemData2 != null) {
                    AudioItemViewHolder.AudioItemListener audioItemListener2 = this.viewHolder.getListener();
                    if (audioItemListener2 != null) {
                        audioItemListener2.onAudioPlay(audioItemData2);
                        break;
                    }
                    break;
                }
                break;
            default:
                // Toggling needs a lifecycle owner on the holder; without one, or without a view
                // model, the click is ignored.
                if (this.viewHolder.getLifecycleOwner() == null) {
                    return;
                }
                AudioPlayerViewModel2 audioPlayerViewModel3 = this.viewHolder.getInteraction();
                if (audioPlayerViewModel3 == null) {
                    return;
                }
                audioPlayerViewModel3.togglePlayback();
        }
    }
}
