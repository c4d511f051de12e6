/*
 * Resumes a story paused by StoryLongClickListener when the finger lifts, while still letting the
 * view process the touch.
 */
package com.daldelia.quickdelivery.ui.screens.stories;

import android.view.MotionEvent;
import android.view.View;

public final class StoryTouchListener implements View.OnTouchListener {
    public final BStoryType1Fragment fragment;

    public StoryTouchListener(BStoryType1Fragment bStoryType1Fragment) {
        this.fragment = bStoryType1Fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Forwarding to onTouchEvent keeps the view's own click and long-press detection alive.
        // Without it the long-press listener would never fire, because this listener consumes
        // every event by returning true.
        if (view != null) {
            view.onTouchEvent(motionEvent);
        }
        // On finger up, undo the pause started by a long press
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            BStoryType1Fragment bStoryType1Fragment = this.fragment;
            // A plain tap never sets the flag, so it does not trigger resumeAnimations.
            if (bStoryType1Fragment.isStoryResumed()) {
                bStoryType1Fragment.setStoryResumed(false);
                bStoryType1Fragment.resumeAnimations();
            }
        }
        return true;
    }
}
