/*
 * Looks up one child view of a ZProgressCircleType1 as a Function0, with the kind fixed at
 * construction picking which id is searched. Each invoke calls findViewById again, so nothing is
 * cached here and the current view tree is always searched.
 */
package com.zomato.ui.lib.organisms.snippets.progress.type1;

import android.view.View;
import android.widget.FrameLayout;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZProgressBar;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.R;

import kotlin.jvm.functions.Function0;

public final class ProgressCircleViewFinder implements Function0 {
    // Selects which child view this instance looks up
    public final int kind;
    /**
     * The view whose subtree is searched; a lookup returns null when the id is not in that
     * subtree.
     */
    public final ZProgressCircleType1 progressCircle;

    public ProgressCircleViewFinder(ZProgressCircleType1 type, int kind) {
        this.kind = kind;
        this.progressCircle = type;
    }

    @Override
    public final Object invoke() {
        View view = this.progressCircle;
        // Kinds 0 to 8 map to the ribbon frame, ribbon text, title, subtitle, progress bar,
        // progress title, progress icon, progress subtitle and footer frame; any other kind, such
        // as 9, returns the footer text.
        switch (this.kind) {
            case 0:
                int i = ZProgressCircleType1.INITIAL_VALUE;
                // Each cast throws ClassCastException if the layout gives the id a view of a
                // different type.
                return (FrameLayout) view.findViewById(R.id.fl_ribbon);
            case 1:
                int i2 = ZProgressCircleType1.INITIAL_VALUE;
                return (ZTextView) view.findViewById(R.id.tv_ribbon);
            case 2:
                int i3 = ZProgressCircleType1.INITIAL_VALUE;
                return (ZTextView) view.findViewById(R.id.tv_title);
            case 3:
                int i4 = ZProgressCircleType1.INITIAL_VALUE;
                return (ZTextView) view.findViewById(R.id.tv_subtitle);
            case 4:
                int i5 = ZProgressCircleType1.INITIAL_VALUE;
                return (ZProgressBar) view.findViewById(R.id.pb_circle);
            case 5:
                int i6 = ZProgressCircleType1.INITIAL_VALUE;
                return (ZTextView) view.findViewById(R.id.tv_progress_title);
            case 6:
                int i7 = ZProgressCircleType1.INITIAL_VALUE;
                return (ZIconFontTextView) view.findViewById(R.id.iftv_progress);
            case 7:
                int i8 = ZProgressCircleType1.INITIAL_VALUE;
                return (ZTextView) view.findViewById(R.id.tv_progress_subtitle);
            case 8:
                int i9 = ZProgressCircleType1.INITIAL_VALUE;
                return (FrameLayout) view.findViewById(R.id.fl_footer);
            default:
                int i10 = ZProgressCircleType1.INITIAL_VALUE;
                return (ZTextView) view.findViewById(R.id.tv_footer);
        }
    }
}
