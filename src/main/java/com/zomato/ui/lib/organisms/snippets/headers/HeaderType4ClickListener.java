/*
 * Sends taps on a SectionHeaderType4View to that view's SectionHeaderType4Interaction:
 * onHeaderType4RightButtonClicked for kind 0 and onHeaderType4Clicked otherwise.
 */
package com.zomato.ui.lib.organisms.snippets.headers;

import android.view.View;

/**
 * kind 0 reports the right button click and other values the header click; with no interaction set
 * the click is dropped.
 */
public final class HeaderType4ClickListener implements View.OnClickListener {
    public final int kind;
    public final SectionHeaderType4View owner;

    /**
     * Only the view is kept, so getInteraction and getData are read at click time. An interaction
     * set after this listener is attached is still reached.
     */
    public HeaderType4ClickListener(SectionHeaderType4View sectionHeaderType4View, int kind) {
        this.kind = kind;
        this.owner = sectionHeaderType4View;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SectionHeaderType4View sectionHeaderType4View = this.owner;
                SectionHeaderType4Interaction sectionHeaderType4Interaction = sectionHeaderType4View.getInteraction();
                if (sectionHeaderType4Interaction != null) {
                    // getData goes through unchecked, so the callback may receive null.
                    sectionHeaderType4Interaction.onHeaderType4RightButtonClicked(sectionHeaderType4View.getData());
                    return;
                }
                return;
            default:
                SectionHeaderType4View sectionHeaderType4View2 = this.owner;
                SectionHeaderType4Interaction sectionHeaderType4Interaction2 = sectionHeaderType4View2.getInteraction();
                if (sectionHeaderType4Interaction2 != null) {
                    // Any kind other than 0, such as 1 or -1, lands here and reports a header
                    // click.
                    sectionHeaderType4Interaction2.onHeaderType4Clicked(sectionHeaderType4View2.getData());
                    return;
                }
                return;
        }
    }
}
