/*
 * Handles taps that step a type-1 story backward or forward. Each click sets the fragment's two
 * direction flags to opposite values before it cancels the story animator, so both flags are
 * already set when the animator's cancel and end listeners run.
 */
package com.zomato.android.zcommons.zStories;

import android.animation.Animator;
import android.view.View;

public final class ZStoryType1ClickListener implements View.OnClickListener {
    public final int clickType;
    public final ZStoryFragmentType1 fragment;

    public ZStoryType1ClickListener(ZStoryFragmentType1 zStoryFragmentType1, int clickType) {
        this.clickType = clickType;
        this.fragment = zStoryFragmentType1;
    }

    @Override
    public final void onClick(View view) {
        ZStoryFragmentType1 zStoryFragmentType1 = this.fragment;
        switch (this.clickType) {
            case 0:
                // Type 0 means backward. Both flags are written so that an earlier forward setting
                // cannot stay in place.
                zStoryFragmentType1.setMovingBackward(true);
                zStoryFragmentType1.setMovingForward(false);
                Animator animator = zStoryFragmentType1.getStoryAnimator();
                if (animator != null) {
                    animator.cancel();
                    return;
                }
                return;
            // Any nonzero type moves forward. If there is no animator, the click only changes the
            // flags.
            default:
                zStoryFragmentType1.setMovingForward(true);
                zStoryFragmentType1.setMovingBackward(false);
                Animator animator2 = zStoryFragmentType1.getStoryAnimator();
                if (animator2 != null) {
                    animator2.cancel();
                    return;
                }
                return;
        }
    }
}
