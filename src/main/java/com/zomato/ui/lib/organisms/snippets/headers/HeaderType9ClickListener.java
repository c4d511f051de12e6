/*
 * Reports taps on a ZHeaderSnippetType9 bottom container to its HeaderSnippetType9Interaction.
 * Kind 0 hands over the whole current data. Any other kind walks from currentData to its bottom
 * container and hands over only that container's right button. Both read the data at click time.
 */
package com.zomato.ui.lib.organisms.snippets.headers;

import android.view.View;

/**
 * kind 0 reports a bottom container click with the whole data; other values report the right button
 * only.
 */
public final class HeaderType9ClickListener implements View.OnClickListener {
    public final int kind;
    public final ZHeaderSnippetType9 owner;

    public HeaderType9ClickListener(ZHeaderSnippetType9 zHeaderSnippetType9, int kind) {
        this.kind = kind;
        this.owner = zHeaderSnippetType9;
    }

    @Override
    public final void onClick(View view) {
        // Used only by the default branch to hold the bottom container; it is set to null when the
        // data or the container is missing.
        BottomContainerData bottomContainerData;
        switch (this.kind) {
            case 0:
                ZHeaderSnippetType9 zHeaderSnippetType9 = this.owner;
                ZHeaderSnippetType9.HeaderSnippetType9Interaction headerSnippetType9Interaction = zHeaderSnippetType9.getInteraction();
                if (headerSnippetType9Interaction != null) {
                    // getCurrentData may be null and is passed without a check.
                    headerSnippetType9Interaction.onHeaderSnippetType9BottomContainerClicked(zHeaderSnippetType9.getCurrentData());
                    return;
                }
                return;
            default:
                ZHeaderSnippetType9 zHeaderSnippetType92 = this.owner;
                ZHeaderSnippetType9.HeaderSnippetType9Interaction headerSnippetType9Interaction2 = zHeaderSnippetType92.getInteraction();
                if (headerSnippetType9Interaction2 != null) {
                    HeaderSnippetDataType9 headerSnippetDataType9 = zHeaderSnippetType92.getCurrentData();
                    // Worked cases: null data gives null, and data whose getBottomContainer is
                    // null gives null. Otherwise the container's getRightButton is passed, and
                    // that may itself be null.
                    if (headerSnippetDataType9 == null || (bottomContainerData = headerSnippetDataType9.getBottomContainer()) == null) {
                        bottomContainerData = null;
                    }
                    headerSnippetType9Interaction2.onHeaderSnippetType9BottomContainerRightButtonClicked(bottomContainerData != null ? bottomContainerData.getRightButton() : null);
                    return;
                }
                return;
        }
    }
}
