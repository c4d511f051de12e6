/*
 * Turns AppBarLayout offset callbacks into three coarse states. It calls onStateChanged only when
 * the state changes, so each transition is reported once.
 */
package com.zomato.ui.atomiclib.atom;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first partially scrolled offset reports nothing.
     */
    public State state = State.IDLE;

    public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State newState);

    public AppBarStateChangeListener() {
    }

    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if(verticalOffset == 0) {
            if(state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }

            // The state is assigned after the callback, so inside onStateChanged the field still
            // holds the previous state.
            state = State.EXPANDED;
        } else if(Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if(state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }

            state = State.COLLAPSED;
        } else {
            if(state != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }

            state = State.IDLE;
        }

    }
}
