/*
 * Runs once a MediaPlayer is prepared. It copies the duration into the view model's position, seek
 * and time-text values and sets the play state to -1. When autoPlay is set and playback has not
 * begun, it starts playback.
 */
package com.zomato.chatsdk.chatuikit.snippets.interaction;

import android.media.MediaPlayer;

import com.zomato.chatsdk.chatuikit.helpers.ChatDateFormatUtils;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final AudioPlayerViewModel2 player;
    public final boolean autoPlay;

    public PlayerPreparedListener(AudioPlayerViewModel2 player, boolean autoPlay) {
        this.player = player;
        this.autoPlay = autoPlay;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        AudioPlayerViewModel2 player = this.player;
        // The duration comes from the view model's own player, not from the callback argument.
        int duration = player.getMediaPlayer().getDuration();
        // MediaPlayer gives -1 when no duration is available; then nothing is updated and
        // auto-play does not start.
        if (duration != -1) {
            player.getCurrentPosition().setValue(0);
            // The seek value gets the full duration in milliseconds, not the current point.
            player.getSeekPosition().setValue(duration);
            player.getTimeText().setValue(ChatDateFormatUtils.formatElapsedSeconds((long) duration));
            player.getPlayState().setValue(-1);
            if (autoPlay && !player.getMediaPlayer().isPlaying()) {
                player.startPlayback();
            }
        }
    }
}
