/*
 * Handles three kinds of click on a header view, chosen by the index fixed at construction. Index
 * 0 is the body click: it plays click feedback, then reports a right-button click if the header
 * data has a right button carrying a click action, and otherwise a snippet click with the
 * selectable data. Index 1 reports a right-icon click. Any other index plays feedback and reports
 * a subtitle-suffix click. Every path ends without effect beyond feedback when the view has no
 * listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4;

import android.view.View;

import com.calvizo.calvizoCommonsKit.utils.extensions.ViewInteractionExtensionsKt;
import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class HeaderType4ClickListener implements View.OnClickListener {
    public final int index;

    public HeaderType4ClickListener(HeaderType4View headerType4View, int index) {
        this.index = index;
        this.headerView = headerType4View;
    }

    public final HeaderType4View headerView;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                HeaderType4View headerType4View = this.headerView;
                // Static read into a local that is never used.
                int i = HeaderType4View.DEFAULT_INT;
                // Feedback plays before the listener check, so it happens even when no listener
                // handles the click.
                ViewInteractionExtensionsKt.performClickFeedback(headerType4View);
                HeaderType4Data headerType4Data = headerType4View.getHeaderData();
                HeaderType4View.HeaderType4Listener headerType4Listener = headerType4View.getClickListener();
                // A right button with its own click action takes precedence over the snippet click
                if (headerType4Data != null) {
                    ButtonData rightButton = headerType4Data.getRightButton();
                    if (rightButton != null && rightButton.getClickAction() != null) {
                        if (headerType4Listener != null) {
                            headerType4Listener.onRightButtonClicked(headerType4View.getHeaderData());
                        }
                        // Returns even without a listener, so a header whose right button has a
                        // click action never falls back to the snippet callback.
                        return;
                    }
                }
                if (headerType4Listener != null) {
                    // Reached when the data is null, has no right button, or the button has no
                    // click action. For example, a right button with a null click action leads to
                    // onSnippetClicked.
                    headerType4Listener.onSnippetClicked(headerType4View.getSelectableData(), headerType4View.getHeaderData());
                    return;
                }
                return;
            case 1:
                HeaderType4View headerType4View2 = this.headerView;
                HeaderType4View.HeaderType4Listener headerType4Listener2 = headerType4View2.getClickListener();
                if (headerType4Listener2 != null) {
                    // This path plays no click feedback, unlike index 0 and the default path.
                    headerType4Listener2.onRightIconClicked(headerType4View2.getHeaderData());
                    return;
                }
                return;
            default:
                HeaderType4View headerType4View3 = this.headerView;
                int i2 = HeaderType4View.DEFAULT_INT;
                ViewInteractionExtensionsKt.performClickFeedback(headerType4View3);
                HeaderType4View.HeaderType4Listener headerType4Listener3 = headerType4View3.getClickListener();
                if (headerType4Listener3 != null) {
                    headerType4Listener3.onSubtitleSuffixClicked(headerType4View3.getHeaderData());
                    return;
                }
                return;
        }
    }
}
