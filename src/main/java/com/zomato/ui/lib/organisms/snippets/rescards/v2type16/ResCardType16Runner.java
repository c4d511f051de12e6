/*
 * Runs one of the card's four static display helpers on the card it was built with, chosen by id:
 * 0 shows the rating tooltip, 1 the subtitle tooltip, 2 the info tooltip, and any other value the
 * nudge info.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16;

public final class ResCardType16Runner implements Runnable {
    public final int id;
    public final ZV2ResCardType16 card;

    public ResCardType16Runner(ZV2ResCardType16 zV2ResCardType16, int id) {
        this.id = id;
        this.card = zV2ResCardType16;
    }

    @Override
    public final void run() {
        int i = this.id;
        ZV2ResCardType16 zV2ResCardType16 = this.card;
        if (i == 0) {
            ZV2ResCardType16.showRatingTooltip(zV2ResCardType16);
        } else if (i == 1) {
            ZV2ResCardType16.showSubtitleTooltip(zV2ResCardType16);
        } else if (i == 2) {
            ZV2ResCardType16.showInfoTooltip(zV2ResCardType16);
        } else {
            ZV2ResCardType16.showNudgeInfo(zV2ResCardType16);
        }
    }
}
