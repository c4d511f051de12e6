/*
 * Completion listener serving two roles by kind: for 0 it runs an optional callback and releases
 * the player, and otherwise it resets an audio view model to its stopped state and posts a stop
 * analytics event.
 */
package com.zomato.android.zcommons.utils;

import android.media.MediaPlayer;

import androidx.lifecycle.MutableLiveData;

import com.zomato.chatsdk.chatuikit.helpers.ChatDateFormatUtils;
import com.zomato.chatsdk.chatuikit.snippets.interaction.AudioPlayerViewModel2;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

/**
 * Completion handler whose fields depend on kind. With 0, receiver is an optional Function0 and
 * source the player. Otherwise receiver is an AudioPlayerViewModel2 and source the recording path.
 */
public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object receiver;
    public final Object source;

    public MediaCompletionListener(int kind, Object receiver, Object source) {
        this.kind = kind;
        this.receiver = receiver;
        this.source = source;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) this.receiver;
                MediaPlayer player = (MediaPlayer) this.source;
                MediaPlayerUtils mediaPlayerUtils = MediaPlayerUtils.INSTANCE;
                if (function0 != null) {
                    // The callback runs before release, while the player is still valid.
                    function0.invoke();
                }
                player.release();
                return;
            default:
                String recording = (String) this.source;
                AudioPlayerViewModel2 viewModel = (AudioPlayerViewModel2) this.receiver;
                int defaultPosition = AudioPlayerViewModel2.DEFAULT_POSITION;
                // Clears every pending runnable and message on the view model's handler.
                viewModel.getHandler().removeCallbacksAndMessages(null);
                MutableLiveData<String> timeText = viewModel.getTimeText();
                Integer seekPosition = viewModel.getSeekPosition().getValue();
                // Time text shows the last seek position, or 0 when none is set; a seek position
                // of 42 becomes formatElapsedSeconds(42).
                timeText.setValue(ChatDateFormatUtils.INSTANCE.formatElapsedSeconds((long) (seekPosition != null ? seekPosition.intValue() : 0)));
                // Rewinding and zeroing currentPosition leave the player and model both at the
                // start.
                viewModel.getMediaPlayer().seekTo(0);
                viewModel.getCurrentPosition().setValue(0);
                viewModel.getPlayState().setValue(-1);
                // Emits AUDIO_EVENT_STOP with a map holding the recording path under file_path.
                viewModel.getAnalyticsEvents().setValue(new Pair<>("AUDIO_EVENT_STOP",
                        MapsKt.hashMapOf(new Pair<>("file_path", recording.toString()))));
                return;
        }
    }
}
