/*
 * Maps a click to one of the type-8 info rail's own handlers: variant 0 runs its left-image click
 * handling, and any other value runs its right-image handling.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type8;

import android.view.View;

public final class InfoRailType8ClickListener implements View.OnClickListener {
    // selects which of the rail's click handlers runs
    public final int variant;
    public final ZInfoRailType8 snippet;

    public InfoRailType8ClickListener(ZInfoRailType8 zInfoRailType8, int variant) {
        this.variant = variant;
        this.snippet = zInfoRailType8;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                this.snippet.onLeftImageClick();
                return;
            default:
                this.snippet.onRightImageClick();
                return;
        }
    }
}
