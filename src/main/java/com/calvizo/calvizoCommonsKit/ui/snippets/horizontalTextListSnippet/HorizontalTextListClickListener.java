/*
 * Maps clicks on the three texts of a horizontal text list snippet to the snippet's action
 * listener. Index 0 reports the first text, 1 the second, and any other value the third. Each
 * branch passes the snippet's data field as read at click time, and without a listener the click
 * does nothing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.horizontalTextListSnippet;

import android.view.View;

public final class HorizontalTextListClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 are matched explicitly; every other value, negatives included, lands on the
     * third-text callback.
     */
    public final int index;
    public final HorizontalTextListSnippet snippet;

    public HorizontalTextListClickListener(HorizontalTextListSnippet horizontalTextListSnippet, int index) {
        this.index = index;
        this.snippet = horizontalTextListSnippet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                HorizontalTextListSnippet snippet = this.snippet;
                // Fetched per click, so a listener attached after this object is created still
                // receives events.
                HorizontalTextListActionListener horizontalTextListActionListener = snippet.getListener();
                if (horizontalTextListActionListener != null) {
                    // Reads the public data field directly, so the listener gets the same object
                    // the snippet holds at that moment.
                    horizontalTextListActionListener.onBTextListText1Clicked(snippet.data);
                    return;
                }
                return;
            case 1:
                HorizontalTextListSnippet snippet2 = this.snippet;
                HorizontalTextListActionListener horizontalTextListActionListener2 = snippet2.getListener();
                if (horizontalTextListActionListener2 != null) {
                    horizontalTextListActionListener2.onBTextListText2Clicked(snippet2.data);
                    return;
                }
                return;
            default:
                HorizontalTextListSnippet snippet3 = this.snippet;
                HorizontalTextListActionListener horizontalTextListActionListener3 = snippet3.getListener();
                if (horizontalTextListActionListener3 != null) {
                    horizontalTextListActionListener3.onBTextListText3Clicked(snippet3.data);
                    return;
                }
                return;
        }
    }
}
