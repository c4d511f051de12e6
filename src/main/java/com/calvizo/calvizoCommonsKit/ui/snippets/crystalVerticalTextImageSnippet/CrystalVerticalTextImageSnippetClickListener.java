/*
 * Turns clicks on a vertical text-image snippet holder into actions, chosen by the kind fixed at
 * construction. Kinds 0, 1, 2 and 4 fetch the holder's click listener when the click happens. They
 * pass it the holder's data and the holder itself for the center media, background media, top
 * media and button. If that listener is null, these clicks do nothing. Kinds 3 and 5 call methods
 * on the holder, and any other value dispatches a click on the whole snippet.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet;

import android.view.View;

public final class CrystalVerticalTextImageSnippetClickListener implements View.OnClickListener {

    // Selects which click action this listener dispatches.
    public final int kind;
    public final CrystalVerticalTextImageSnippetVH holder;

    /**
     * kind is not range-checked, so any value outside 0 to 5 falls through to
     * dispatchSnippetClick.
     */
    public CrystalVerticalTextImageSnippetClickListener(CrystalVerticalTextImageSnippetVH crystalVerticalTextImageSnippetVH, int kind) {
        this.kind = kind;
        this.holder = crystalVerticalTextImageSnippetVH;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CrystalVerticalTextImageSnippetVH crystalVerticalTextImageSnippetVH = this.holder;
                CrystalVerticalTextImageSnippetVH.ClickListener clickListener = crystalVerticalTextImageSnippetVH.getClickListener();
                if (clickListener != null) {
                    // Both the data field and the listener are read at click time, so a holder
                    // rebound to new data reports that new data.
                    clickListener.onCenterMediaClicked(crystalVerticalTextImageSnippetVH.data, crystalVerticalTextImageSnippetVH);
                    return;
                }
                return;
            case 1:
                CrystalVerticalTextImageSnippetVH crystalVerticalTextImageSnippetVH2 = this.holder;
                CrystalVerticalTextImageSnippetVH.ClickListener clickListener2 = crystalVerticalTextImageSnippetVH2.getClickListener();
                if (clickListener2 != null) {
                    clickListener2.onBgMediaClicked(crystalVerticalTextImageSnippetVH2.data, crystalVerticalTextImageSnippetVH2);
                    return;
                }
                return;
            case 2:
                CrystalVerticalTextImageSnippetVH crystalVerticalTextImageSnippetVH3 = this.holder;
                CrystalVerticalTextImageSnippetVH.ClickListener clickListener3 = crystalVerticalTextImageSnippetVH3.getClickListener();
                if (clickListener3 != null) {
                    clickListener3.onTopMediaClicked(crystalVerticalTextImageSnippetVH3.data, crystalVerticalTextImageSnippetVH3);
                    return;
                }
                return;
            case 3:
                // Unlike the media and button branches, this one does not depend on a click
                // listener being set.
                this.holder.refreshMuteButton();
                return;
            case 4:
                CrystalVerticalTextImageSnippetVH crystalVerticalTextImageSnippetVH4 = this.holder;
                CrystalVerticalTextImageSnippetVH.ClickListener clickListener4 = crystalVerticalTextImageSnippetVH4.getClickListener();
                if (clickListener4 != null) {
                    clickListener4.onButtonClicked(crystalVerticalTextImageSnippetVH4.data, crystalVerticalTextImageSnippetVH4);
                    return;
                }
                return;
            case 5:
                // Expand and whole-snippet clicks also go through the holder's own methods rather
                // than straight to the listener.
                this.holder.dispatchExpandClick();
                return;
            default:
                this.holder.dispatchSnippetClick();
                return;
        }
    }
}
