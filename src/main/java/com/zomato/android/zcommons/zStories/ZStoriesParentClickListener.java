/*
 * Maps clicks in the stories parent fragment to one of three behaviours, chosen by a constructor
 * integer: reloading piggyback data, dismissing and then finishing the host activity, or finishing
 * the activity alone. The fragment is kept for the listener's lifetime, and its activity is looked
 * up again on each click.
 */
package com.zomato.android.zcommons.zStories;

import android.app.Activity;
import android.view.View;

public final class ZStoriesParentClickListener implements View.OnClickListener {
    public final int clickType;
    public final ZStoriesParentFragment fragment;

    public ZStoriesParentClickListener(ZStoriesParentFragment zStoriesParentFragment, int clickType) {
        this.clickType = clickType;
        this.fragment = zStoriesParentFragment;
    }

    @Override
    public final void onClick(View view) {
        ZStoriesParentFragment zStoriesParentFragment = this.fragment;
        switch (this.clickType) {
            case 0:
                String loadTag = ZStoriesParentFragment.TAG;
                zStoriesParentFragment.loadPiggybackData();
                return;
            case 1:
                String dismissTag = ZStoriesParentFragment.TAG;
                // onDismiss is called before finishing. getActivity returns null when the fragment
                // is detached, and in that case nothing is finished.
                zStoriesParentFragment.onDismiss();
                Activity activity = zStoriesParentFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            // Any type other than 0 or 1 finishes the activity without calling onDismiss.
            default:
                String closeTag = ZStoriesParentFragment.TAG;
                Activity activity2 = zStoriesParentFragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                    return;
                }
                return;
        }
    }
}
