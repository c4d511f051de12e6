/*
 * Adapts a plain View to the Playable interface so code that only needs a view can take it where a
 * Playable is expected. Common.isPlayableVisible is one such caller: it checks the wrapped view's
 * global visible rectangle. Only getView does real work. Every other Playable method throws a
 * RuntimeException as soon as it is called, so an instance must never reach code that plays,
 * pauses, orders, releases or attaches playables.
 */
package com.zomato.ui.atomiclib.utils.video.ztorohelper;

import android.view.View;

import androidx.annotation.NonNull;

import com.zomato.ui.atomiclib.utils.video.toro.Playable;
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

import java.lang.ref.WeakReference;

public class ViewOnlyPlayable implements Playable {

    /**
     * Kept for the object's whole life and returned unchanged by getView; the constructor does not
     * check it for null.
     */
    public final View view;

    public ViewOnlyPlayable(View view) {
        this.view = view;
    }

    @NonNull
    @Override
    public final PlaybackInfo getPlaybackInfo() {
        throw new RuntimeException("Do not use " + "a" + " with Toro's Container.java");
    }

    @Override
    public final boolean isPlaying() {
        throw new RuntimeException("Do not use " + "a" + " with Toro's Container.java");
    }

    @Override
    @NonNull
    public final View getView() {
        return view;
    }

    @Override
    public final void attachContainer(@NonNull WeakReference<Container> container, PlaybackInfo playbackInfo) {
        throw new RuntimeException("Do not use " + "a" + " with Toro's Container.java");
    }

    @Override
    public final boolean isAttached() {
        throw new RuntimeException("Do not use " + "a" + " with Toro's Container.java");
    }

    @Override
    public final void pause() {
        throw new RuntimeException("Do not use " + "a" + " with Toro's Container.java");
    }

    @Override
    public final void play() {
        throw new RuntimeException("Do not use " + "a" + " with Toro's Container.java");
    }

    @Override
    public final void release() {
        throw new RuntimeException("Do not use " + "a" + " with Toro's Container.java");
    }

    /**
     * Because this throws, Common's PlaybackOrderComparator, which calls getPlayOrder on both
     * arguments, cannot sort any list that holds one of these.
     */
    @Override
    public final int getPlayOrder() {
        throw new RuntimeException("Do not use " + "a" + " with Toro's Container.java");
    }

    @Override
    public final boolean isReady() {
        throw new RuntimeException("Do not use " + "a" + " with Toro's Container.java");
    }

    @Override
    public final void setContainer(Container container) {
        throw new RuntimeException("Do not use " + "a" + " with Toro's Container.java");
    }

}
