/*
 * Pauses a story on long press by setting the fragment's resumed flag and pausing its animations;
 * StoryTouchListener clears the flag and resumes on finger up.
 */
package com.daldelia.quickdelivery.ui.screens.stories;

import android.view.View;

public final class StoryLongClickListener implements View.OnLongClickListener {
    public final BStoryType1Fragment fragment;

    public StoryLongClickListener(BStoryType1Fragment bStoryType1Fragment) {
        this.fragment = bStoryType1Fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        BStoryType1Fragment bStoryType1Fragment = this.fragment;
        bStoryType1Fragment.setStoryResumed(true);
        bStoryType1Fragment.pauseAnimations();
        // Returning true marks the long press as handled, so no click fires when the finger lifts.
        return true;
    }
}
