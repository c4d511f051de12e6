/*
 * Resets an audio player view model when playback finishes, for one of two view model classes
 * chosen by kind. Both branches read the track's duration and cancel everything queued on the
 * model's handler. They then show the full length in whole seconds when it is known. Finally they
 * set progress to 0 and playback state to -1.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.viewModel;

import android.media.MediaPlayer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zomato.ui.lib.organisms.snippets.timeline.TimelineHelper;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {

    // Selects which view model type this listener handles.
    public final int kind;
    public final ViewModel model;

    /**
     * The model must be the class that matches kind: 0 for this package's AudioPlayerViewModel,
     * any other value for the zcommons one.
     */
    public AudioCompletionListener(ViewModel viewModel, int kind) {
        this.kind = kind;
        this.model = viewModel;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                AudioPlayerViewModel audioPlayerViewModel = (AudioPlayerViewModel) this.model;
                int duration = audioPlayerViewModel.getMediaPlayer().getDuration();
                audioPlayerViewModel.getHandler().removeCallbacksAndMessages(null);
                // A duration of -1 means the player cannot report one, and the label is then left
                // as it was. Otherwise milliseconds round up to seconds, so 61001 ms shows 62 s
                // and 61000 ms shows 61 s.
                if (duration != -1) {
                    audioPlayerViewModel.getTimeLabel().setValue(audioPlayerViewModel.formatTime((long) Math.ceil(duration / 1000.0d)));
                }
                audioPlayerViewModel.getProgress().setValue(0);
                // Progress is reset before playback state. Observers of the state therefore
                // already see progress 0.
                audioPlayerViewModel.getPlaybackState().setValue(-1);
                return;
            default:
                com.zomato.android.zcommons.viewModels.AudioPlayerViewModel audioPlayerViewModel2 = (com.zomato.android.zcommons.viewModels.AudioPlayerViewModel) this.model;
                int duration2 = audioPlayerViewModel2.getMediaPlayer().getDuration();
                audioPlayerViewModel2.getHandler().removeCallbacksAndMessages(null);
                if (duration2 != -1) {
                    MutableLiveData<String> timeText = audioPlayerViewModel2.getPillStateData();
                    TimelineHelper timelineHelper = TimelineHelper.INSTANCE;
                    // The same rounding applies, but the label text comes from TimelineHelper
                    // rather than from the view model.
                    long seconds = (long) Math.ceil(duration2 / 1000.0d);
                    timeText.setValue(timelineHelper.formatDuration(seconds));
                }
                audioPlayerViewModel2.getProgressState().setValue(0);
                audioPlayerViewModel2.getPlaybackState().setValue(-1);
                return;
        }
    }
}
