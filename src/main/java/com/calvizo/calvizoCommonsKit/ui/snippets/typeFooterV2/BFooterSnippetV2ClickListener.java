/*
 * Sends clicks on a footer view holder to its interaction. Index 0 reports the footer snippet
 * click, and any other index reports the title-suffix click. Both read the interaction and current
 * data at click time and do nothing when no interaction is set.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeFooterV2;

import android.view.View;

public final class BFooterSnippetV2ClickListener implements View.OnClickListener {
    public final int index;

    public BFooterSnippetV2ClickListener(BFooterSnippetV2VH bFooterSnippetV2VH, int index) {
        this.index = index;
        this.footerVH = bFooterSnippetV2VH;
    }

    /**
     * Each click reads the view holder's current data through this reference rather than data
     * captured when the listener was built.
     */
    public final BFooterSnippetV2VH footerVH;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                BFooterSnippetV2VH bFooterSnippetV2VH = this.footerVH;
                BFooterSnippetV2VH.BFooterInteraction bFooterInteraction = bFooterSnippetV2VH.getInteraction();
                if (bFooterInteraction != null) {
                    // getCurrentData is forwarded with no null check, so the callback must cope
                    // with whatever it returns.
                    bFooterInteraction.onBFooterSnippetV2Clicked(bFooterSnippetV2VH.getCurrentData());
                    return;
                }
                return;
            default:
                BFooterSnippetV2VH bFooterSnippetV2VH2 = this.footerVH;
                BFooterSnippetV2VH.BFooterInteraction bFooterInteraction2 = bFooterSnippetV2VH2.getInteraction();
                if (bFooterInteraction2 != null) {
                    bFooterInteraction2.onBFooterTittleSuffixClicked(bFooterSnippetV2VH2.getCurrentData());
                    return;
                }
                return;
        }
    }
}
