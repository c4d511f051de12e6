/*
 * Kotlin Function0 callback that redraws a bottom-nav indicator view by invalidating it, and
 * returns Unit as Kotlin lambdas expect.
 */
package com.calvizo.consumerappsdk.ui.bottomnavbar.indicators;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndicatorInvalidateAction implements Function0<Unit> {
    public final int classId;
    public final BottomNavBarIndicator indicator;

    public IndicatorInvalidateAction(BottomNavBarIndicator bottomNavBarIndicator, int classId) {
        this.classId = classId;
        this.indicator = bottomNavBarIndicator;
    }

    @Override
    public final Unit invoke() {
        View view = this.indicator;
        // Both branches call invalidate(), so any classId value has the same effect: the view is
        // marked dirty and redrawn on a later frame.
        switch (this.classId) {
            case 0:
                view.invalidate();
                return Unit.INSTANCE;
            default:
                view.invalidate();
                return Unit.INSTANCE;
        }
    }
}
