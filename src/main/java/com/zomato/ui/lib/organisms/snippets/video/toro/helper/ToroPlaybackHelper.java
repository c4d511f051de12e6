/*
 * Ties a Playable to the keep-screen-on flag of its view and to saving playback state in a weakly
 * held container, driven by messages sent to an internal Handler. A message with what 3 carries a
 * Boolean playing state and leads to onPlaying or onPaused, what 4 marks the end, and what 2 marks
 * buffering. Each message goes first to the built-in listener, then to the entries of listeners in
 * list order. On pause the built-in listener saves the player's playback info under its play
 * order; on completion it saves a fresh PlaybackInfo in that slot.
 */
package com.zomato.ui.lib.organisms.snippets.video.toro.helper;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.zomato.ui.atomiclib.utils.video.toro.Playable;
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class ToroPlaybackHelper {
    @NonNull
    public final Playable player;
    /**
     * Applied to the view's keep-screen-on flag when playback starts; a pause always clears the
     * flag.
     */
    public boolean keepScreenOn;

    /**
     * Held weakly so the helper does not keep the container alive; the callbacks skip saving while
     * this is null or cleared.
     */
    public WeakReference<Container> containerRef;

    public ToroPlaybackHelper(@NonNull Playable player, boolean keepScreenOn) {
        this.keepScreenOn = true;
        this.player = player;
        this.keepScreenOn = keepScreenOn;
    }

    @Override
    public String toString() {
        return String.format("ToroLib:Helper{player=%s, container=%s}", player,
                containerRef != null ? containerRef.get() : null); //NON-NLS
    }

    /**
     * External listeners, walked by the handler after the built-in listener for each dispatched
     * message.
     */
    public final ArrayList<Playable.PlayerListener> listeners = new ArrayList<>();

    /**
     * Handler(Callback) binds to the current thread's Looper, so the helper must be constructed on
     * a thread that has one, such as the main thread.
     */
    public final Handler handler;

    public final Playable.PlayerListener playbackListener;

    {
        // Field initializers and this block run before the constructor body, so player is not yet
        // assigned here; the callbacks read it only when they fire.
        playbackListener = new Playable.PlayerListener() {
            @Override
            public void onCompleted() {
                if (containerRef != null && containerRef.get() != null) {
                    Container container = containerRef.get();
                    int order = player.getPlayOrder();
                    // A new PlaybackInfo replaces whatever was saved for this play order once
                    // playback completes.
                    container.savePlaybackInfo(new PlaybackInfo(), order);
                }
            }

            @Override
            public void onPaused() {
                player.getPlayerView()
                        .setKeepScreenOn(false /*We clear keepScreenOn flag here*/);
                if (containerRef != null && containerRef.get() != null) {
                    Container container = containerRef.get();
                    int order = player.getPlayOrder();
                    container.savePlaybackInfo(player.getPlaybackInfo(), order);
                }
            }

            @Override
            public void onPlaying() {
                player.getPlayerView().setKeepScreenOn(keepScreenOn);
            }
        };
    }

    {
        // Dispatches player state messages to the internal and external listeners
        handler = new Handler(new Handler.Callback() {
            @SuppressWarnings("unchecked")
            @Override
            public boolean handleMessage(Message msg) {
                // Every message must carry a Boolean in obj whatever its what value; a null obj
                // throws NullPointerException on unboxing.
                final boolean isPlaying = (Boolean) msg.obj;
                switch (msg.what) {
                    case 3: // state changed
                        if (isPlaying) {
                            playbackListener.onPlaying();
                        } else {
                            playbackListener.onPaused();
                        }
                        // Propagate to external listeners
                        for (Playable.PlayerListener listener : listeners) {
                            if (isPlaying) {
                                listener.onPlaying();
                            } else {
                                listener.onPaused();
                            }
                        }
                        break;
                    case 4: // ended
                        playbackListener.onCompleted();
                        for (Playable.PlayerListener listener : listeners) {
                            listener.onCompleted();
                        }
                        break;
                    case 2: // buffering
                        // For buffering only the listener references are touched; no callback runs
                        // on the built-in or external listeners.
                        playbackListener.getClass();
                        for (Playable.PlayerListener listener : listeners) {
                            listener.getClass();
                        }
                        break;
                }
                // Returning true marks every message as handled, including what values matched by
                // no case.
                return true;
            }
        });
    }
}
