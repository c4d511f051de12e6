/*
 * Handles a MediaPlayer becoming prepared, for one of three targets chosen by kind. For either
 * audio player view model, a known duration publishes progress 0, then the raw millisecond
 * duration as an event, then a label rounded up to whole seconds, and sets the ready flag last. A
 * duration of -1 skips all of these, including the flag. For an interactive snippet, only its data
 * is marked as media-prepared, and only when that data exists.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.viewModel;

import android.media.MediaPlayer;

import androidx.lifecycle.MutableLiveData;

import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1;
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1;
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineHelper;

public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {

    // Selects which target type this listener handles.
    public final int kind;
    public final Object target;

    /**
     * target is an Object because the kinds cover view models and a snippet view. Casting it to
     * the type that matches kind happens only when preparation completes.
     */
    public AudioPreparedListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                AudioPlayerViewModel audioPlayerViewModel = (AudioPlayerViewModel) this.target;
                int duration = audioPlayerViewModel.getMediaPlayer().getDuration();
                // A duration of 2500 ms publishes 2500 as the event and a label built from 3
                // seconds.
                if (duration != -1) {
                    audioPlayerViewModel.getProgress().setValue(0);
                    audioPlayerViewModel.getDurationEvent().setValue(Integer.valueOf(duration));
                    audioPlayerViewModel.getTimeLabel().setValue(audioPlayerViewModel.formatTime((long) Math.ceil(duration / 1000.0d)));
                    // When the duration is -1 the model is never marked prepared here.
                    audioPlayerViewModel.setPrepared(true);
                    return;
                }
                return;
            case 1:
                com.zomato.android.zcommons.viewModels.AudioPlayerViewModel audioPlayerViewModel2 = (com.zomato.android.zcommons.viewModels.AudioPlayerViewModel) this.target;
                int duration2 = audioPlayerViewModel2.getMediaPlayer().getDuration();
                if (duration2 != -1) {
                    audioPlayerViewModel2.getProgressState().setValue(0);
                    // The event carries milliseconds, while the label below uses rounded-up
                    // seconds.
                    audioPlayerViewModel2.getStateEvent().setValue(Integer.valueOf(duration2));
                    MutableLiveData<String> timeText = audioPlayerViewModel2.getPillStateData();
                    TimelineHelper timelineHelper = TimelineHelper.INSTANCE;
                    long seconds = (long) Math.ceil(duration2 / 1000.0d);
                    timeText.setValue(timelineHelper.formatDuration(seconds));
                    audioPlayerViewModel2.setReady(true);
                    return;
                }
                return;
            default:
                // The player itself is not queried in this branch. Only the snippet data flag
                // changes.
                InteractiveSnippetDataType1 interactiveSnippetDataType1 = ((InteractiveSnippetType1) this.target).getSnippetData();
                if (interactiveSnippetDataType1 != null) {
                    interactiveSnippetDataType1.setMediaPrepared(true);
                }
                return;
        }
    }
}
