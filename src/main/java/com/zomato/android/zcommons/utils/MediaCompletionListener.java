package com.zomato.android.zcommons.utils;

import android.media.MediaPlayer;

import androidx.lifecycle.MutableLiveData;

import com.zomato.chatsdk.chatuikit.helpers.ChatDateFormatUtils;
import com.zomato.chatsdk.chatuikit.snippets.interaction.AudioPlayerViewModel2;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

/**
 * Completion handler whose fields depend on $r8$classId. With 0, f$0 is an optional Function0 and
 * f$1 the player. Otherwise f$0 is an AudioPlayerViewModel2 and f$1 the recording path.
 */
public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    public MediaCompletionListener(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.$r8$classId) {
            case 0:
                Function0 function0 = (Function0) this.f$0;
                MediaPlayer player = (MediaPlayer) this.f$1;
                MediaPlayerUtils mediaPlayerUtils = MediaPlayerUtils.INSTANCE;
                if (function0 != null) {
                    function0.invoke();
                }
                // The player is released after the callback, so the callback may still use it but
                // nothing may afterwards.
                player.release();
                return;
            default:
                String recording = (String) this.f$1;
                AudioPlayerViewModel2 this$0 = (AudioPlayerViewModel2) this.f$0;
                int defaultPosition = AudioPlayerViewModel2.DEFAULT_POSITION;
                // All pending handler callbacks and messages are cleared before the state is
                // reset.
                this$0.getHandler().removeCallbacksAndMessages(null);
                MutableLiveData<String> timeText = this$0.getTimeText();
                // seekPosition is read before rewinding, and a null value is shown as 0 seconds.
                Integer seekPosition = this$0.getSeekPosition().getValue();
                timeText.setValue(ChatDateFormatUtils.INSTANCE.formatElapsedSeconds((long) (seekPosition != null ? seekPosition.intValue() : 0)));
                this$0.getMediaPlayer().seekTo(0);
                this$0.getCurrentPosition().setValue(0);
                this$0.getPlayState().setValue(-1);
                this$0.getAnalyticsEvents().setValue(new Pair<>("AUDIO_EVENT_STOP",
                        MapsKt.hashMapOf(new Pair<>("file_path", recording.toString()))));
                return;
        }
    }
}
