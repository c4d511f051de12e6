/*
 * Forwards clicks on the video banner snippet to its interaction: selector 0 reports a banner
 * click, and any other value a click on the bottom overlay button. The interaction and snippet
 * data are read on each click, and a missing interaction makes the click a no-op.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet;

import android.view.View;

public final class VideoBannerSnippetClickListener implements View.OnClickListener {

    /** 0 reports a click on the banner, any other value on the bottom overlay button. */
    public final int type;
    public final VideoBannerSnippet snippet;

    public VideoBannerSnippetClickListener(VideoBannerSnippet videoBannerSnippet, int type) {
        this.type = type;
        this.snippet = videoBannerSnippet;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        VideoBannerSnippet videoBannerSnippet = this.snippet;
        switch (type) {
            case 0:
                VideoBannerSnippet.VideoBannerInteraction videoBannerInteraction = videoBannerSnippet.getInteraction();
                if (videoBannerInteraction == null) {
                    return;
                }
                VideoBannerSnippetData videoBannerSnippetData = videoBannerSnippet.getSnippetData();
                // The banner callback receives only the click action; if the snippet data is null
                // the callback still runs with null, so implementations must accept a null action.
                videoBannerInteraction.onVideoBannerSnippetClicked(videoBannerSnippetData != null ? videoBannerSnippetData.getClickAction() : null);
                return;
            default:
                VideoBannerSnippet.VideoBannerInteraction videoBannerInteraction2 = videoBannerSnippet.getInteraction();
                if (videoBannerInteraction2 != null) {
                    // Unlike the banner branch, the overlay callback gets the whole snippet data,
                    // which may itself be null.
                    videoBannerInteraction2.onVideoBottomOverlayButtonClicked(videoBannerSnippet.getSnippetData());
                }
                return;
        }
    }
}
