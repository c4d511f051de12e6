/*
 * Forwards clicks on parts of the map snippet to the holder's interaction listener, reading the
 * snippet data from the holder when the click happens. Type 0 and any unmatched value report an
 * expand or collapse toggle, 1 reports a footer button and 2 a generic button. Every branch does
 * nothing when no listener is set.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet;

import android.view.View;

public final class CrystalMapClickListener implements View.OnClickListener {
    public final int type;
    public final CrystalMapSnippetVH holder;

    public CrystalMapClickListener(CrystalMapSnippetVH crystalMapSnippetVH, int type) {
        this.type = type;
        this.holder = crystalMapSnippetVH;
    }

    @Override
    public final void onClick(View view) {
        CrystalMapSnippetVH crystalMapSnippetVH = this.holder;
        switch (this.type) {
            case 0:
                CrystalMapSnippetListener crystalMapSnippetListener = crystalMapSnippetVH.getInteractions();
                if (crystalMapSnippetListener != null) {
                    // The expanded flag is read at click time and passed as is; this listener does
                    // not change it.
                    crystalMapSnippetListener.onMapExpandCollapseToggle(crystalMapSnippetVH.getSnippetData(), crystalMapSnippetVH.isExpanded());
                    return;
                }
                return;
            case 1:
                CrystalMapSnippetListener crystalMapSnippetListener2 = crystalMapSnippetVH.getInteractions();
                if (crystalMapSnippetListener2 != null) {
                    crystalMapSnippetListener2.onFooterButtonClicked(crystalMapSnippetVH.getSnippetData());
                    return;
                }
                return;
            case 2:
                CrystalMapSnippetListener crystalMapSnippetListener3 = crystalMapSnippetVH.getInteractions();
                if (crystalMapSnippetListener3 != null) {
                    crystalMapSnippetListener3.onButtonClicked(crystalMapSnippetVH.getSnippetData());
                    return;
                }
                return;
            // Any type other than 0, 1 and 2, negatives included, behaves like type 0.
            default:
                CrystalMapSnippetListener crystalMapSnippetListener4 = crystalMapSnippetVH.getInteractions();
                if (crystalMapSnippetListener4 != null) {
                    crystalMapSnippetListener4.onMapExpandCollapseToggle(crystalMapSnippetVH.getSnippetData(), crystalMapSnippetVH.isExpanded());
                    return;
                }
                return;
        }
    }
}
