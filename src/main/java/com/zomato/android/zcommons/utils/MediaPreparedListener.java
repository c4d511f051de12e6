/*
 * Prepared listener that hands the stored player, not the callback's argument, to an optional
 * callback and then starts playback, so the callback runs before start.
 */
package com.zomato.android.zcommons.utils;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function1;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
  public final MediaPlayer player;
  public final Function1 callback;

  public MediaPreparedListener(Function1 function1, MediaPlayer mediaPlayer) {
    this.callback = function1;
    this.player = mediaPlayer;
  }

  @Override
  public final void onPrepared(MediaPlayer mp) {
    MediaPlayerUtils mediaPlayerUtils = MediaPlayerUtils.INSTANCE;
    if (callback != null) {
      callback.invoke(player);
    }

    MediaPlayer mediaPlayer = this.player;
    mediaPlayer.start();
  }
}
