/*
 * Sets header and map snippet progress to an end state as a deferred action. The state is 1, fully
 * open, when the page is scrollable and its app bar has a positive scroll range. Otherwise it is
 * 0, collapsed.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view;

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateMapMotionProgress;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CrystalScrollStateAction implements Function0 {
    public final boolean scrollable;
    public final CrystalFragmentV3 fragment;

    public CrystalScrollStateAction(boolean scrollable, CrystalFragmentV3 crystalFragmentV3) {
        this.scrollable = scrollable;
        this.fragment = crystalFragmentV3;
    }

    @Override
    public final Object invoke() {
        float progress = 0.0f;
        boolean scrollable = this.scrollable;
        CrystalFragmentV3 crystalFragmentV3 = this.fragment;
        // Both conditions are required, so a scrollable page whose app bar cannot scroll still
        // gets 0.
        if (scrollable && crystalFragmentV3.getBinding().appBar.getTotalScrollRange() > 0) {
            progress = 1.0f;
        }
        crystalFragmentV3.updateHeaderOnScroll(progress);
        crystalFragmentV3.updateSnippet(new UpdateMapMotionProgress(progress));
        return Unit.INSTANCE;
    }
}
