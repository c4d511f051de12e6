/*
 * A Kotlin Function0 that dismisses the V2 filters bottom sheet when it is invoked. It only does
 * so while the fragment is added and its activity is neither finishing nor destroyed, which avoids
 * dismissing a sheet whose host is going away. It always returns Unit.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentDismissAction implements Function0 {
    public final V2FiltersBottomSheetFragment fragment;

    public FragmentDismissAction(V2FiltersBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = V2FiltersBottomSheetFragment.DEFAULT_VALUE;
        V2FiltersBottomSheetFragment v2FiltersBottomSheetFragment = this.fragment;
        if (v2FiltersBottomSheetFragment != null) {
            FragmentActivity activity = null;
            // isAdded() is checked first, so a fragment that is not attached yields no activity,
            // and the dismiss is skipped. A null fragment is skipped in the same way.
            Fragment addedFragment = v2FiltersBottomSheetFragment.isAdded() ? v2FiltersBottomSheetFragment : null;
            if (addedFragment != null) {
                activity = addedFragment.getActivity();
            }
            // Dismiss only while the host activity is still alive.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                v2FiltersBottomSheetFragment.dismissSheet();
            }
        }
        // Kotlin callers of Function0 expect Unit as the result.
        return Unit.INSTANCE;
    }
}
