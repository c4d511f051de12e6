/*
 * Reports MediaPlayer errors to AudioPlayerViewModel2. Each error is sent as an
 * "AUDIO_EVENT_PLAY_FAILED" analytics pair with mp, what and extra as strings, except the pair
 * what 1 with extra Integer.MIN_VALUE. Every error sets the play state to -2.
 */
package com.zomato.chatsdk.chatuikit.snippets.interaction;

import android.media.MediaPlayer;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {

    public final AudioPlayerViewModel2 player;

    public PlayerErrorListener(AudioPlayerViewModel2 player) {
        this.player = player;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        int i = AudioPlayerViewModel2.DEFAULT_POSITION;
        AudioPlayerViewModel2 audioPlayerViewModel2 = this.player;
        if (what != 1 || extra != Integer.MIN_VALUE) {
            audioPlayerViewModel2.getAnalyticsEvents().setValue(new Pair("AUDIO_EVENT_PLAY_FAILED", MapsKt.hashMapOf(new Pair("mp", mp.toString()), new Pair("what", String.valueOf(what)), new Pair("extra", String.valueOf(extra)))));
        }
        audioPlayerViewModel2.getPlayState().setValue(Integer.valueOf(-2));
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // OnCompletionListener.
        return true;
    }
}
