package com.zomato.ui.atomiclib.utils.video.toro.widget;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;

import com.zomato.ui.atomiclib.utils.video.toro.Playable;

import java.util.ArrayList;

/**
 * Plays playables on a Handler, using message code 100 with the playable as the message object, so
 * pending plays can be cancelled per playable.
 */
public final class PlaybackHandler implements Handler.Callback {

  public final ArraySet<Playable> activePlayables = new ArraySet<>();
  public Handler handler;

  /**
   * Returns a copy, so callers may change the list without touching activePlayables.
   */
  @NonNull
  public final ArrayList<Playable> getActivePlayables() {
    return new ArrayList<>(activePlayables);
  }

  /**
   * Pending messages are dropped first so that a delayed play cannot restart the playable after it
   * is paused. Requires handler to be set.
   */
  public final void pausePlayable(@NonNull Playable playable) {
    handler.removeCallbacksAndMessages(playable); // remove all pending messages for this playable
    playable.pause();
  }

  // tempDelay: -1 skips playing, 0 plays right away, any other value plays after that many milliseconds.
  public final void schedulePlay(@NonNull Playable playable, int tempDelay) {
    // Values below -1 are rejected even when handler is null.
    if (tempDelay < -1) throw new IllegalArgumentException("Too negative");

    // Without a handler nothing is scheduled and nothing plays, not even with a delay of 0.
    if (handler == null) {
      return;
    }

    // Any earlier pending play for this playable is cancelled, so only the latest call takes
    // effect.
    handler.removeMessages(100, playable);
    if (tempDelay == -1) {
      // ignore
    } else if (tempDelay == 0) {
      playable.play();
    } else {
      Message message = handler.obtainMessage(100, playable);
      handler.sendMessageDelayed(message, tempDelay);
    }
  }

  /**
   * Clears every pending callback and message on the handler for this playable only, leaving other
   * playables' pending plays in place.
   */
  public final void releasePlayable(@NonNull Playable playable) {
    if (handler != null) {
      handler.removeCallbacksAndMessages(playable);
    }
    // Only playables in activePlayables are released; others are left as they are.
    if (activePlayables.contains(playable)) {
      playable.release();
    }
  }

  /**
   * Always returns true, so every message sent to this callback counts as handled, including codes
   * other than 100.
   */
  @Override public final boolean handleMessage(Message msg) {
    if (msg.what == 100) {
      if (msg.obj instanceof Playable) {
        Playable playable = (Playable) msg.obj;
        playable.play();
      }
    }
    return true;
  }
}
