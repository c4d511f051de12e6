/*
 * On every scroll change of the watched view, asks the masthead view holder to check and track the
 * items of one center image carousel. The scroll offsets are ignored; only the fact of scrolling
 * matters.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead;

import android.view.View;

public final class MastHeadScrollListener implements View.OnScrollChangeListener {
    public final CenterImageCarouselData carouselData;
    public final MastHeadBaseVH viewHolder;

    public MastHeadScrollListener(MastHeadBaseVH mastHeadBaseVH, CenterImageCarouselData centerImageCarouselData) {
        this.viewHolder = mastHeadBaseVH;
        this.carouselData = centerImageCarouselData;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        MastHeadBaseVH.Companion mastHeadCompanion = MastHeadBaseVH.Companion;
        this.viewHolder.checkAndTrackCenterImageItems(this.carouselData);
    }
}
