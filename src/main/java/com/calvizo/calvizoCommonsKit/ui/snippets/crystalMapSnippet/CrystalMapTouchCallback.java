package com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet;

import android.view.MotionEvent;

import com.calvizo.calvizoCommonsKit.base.gms.TouchInterceptFrameLayout;

/**
 * Forwards every touch dispatched over the map container to the holder.
 */
public final class CrystalMapTouchCallback implements TouchInterceptFrameLayout.TouchListener {
    public final CrystalMapSnippetVH holder;

    public CrystalMapTouchCallback(CrystalMapSnippetVH crystalMapSnippetVH) {
        this.holder = crystalMapSnippetVH;
    }

    @Override
    public void onTouchDispatched(MotionEvent motionEvent) {
        // Keeps parents from stealing gestures meant for the map: on press and release the map
        // container asks them not to intercept.
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            this.holder.getBinding().container.requestDisallowInterceptTouchEvent(true);
        }
    }
}
