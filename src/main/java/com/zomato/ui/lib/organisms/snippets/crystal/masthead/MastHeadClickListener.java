/*
 * Forwards a click to one of three static handlers on the masthead view holder, chosen by the
 * variant: 0 handles a tap on the masthead, 1 the top-right button, and any other value the
 * overlay.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead;

import android.view.View;

public final class MastHeadClickListener implements View.OnClickListener {
    // Selects which of the handlers below runs.
    public final int variant;
    /**
     * Passed to every handler as its only argument.
     */
    public final MastHeadBaseVH viewHolder;

    public MastHeadClickListener(MastHeadBaseVH mastHeadBaseVH, int variant) {
        this.variant = variant;
        this.viewHolder = mastHeadBaseVH;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                MastHeadBaseVH.handleMastHeadTap(this.viewHolder);
                return;
            case 1:
                MastHeadBaseVH.handleTopRightButtonClick(this.viewHolder);
                return;
            default:
                MastHeadBaseVH.handleOverlayClick(this.viewHolder);
                return;
        }
    }
}
