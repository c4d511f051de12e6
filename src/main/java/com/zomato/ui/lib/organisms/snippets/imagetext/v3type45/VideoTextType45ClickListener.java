/*
 * Forwards taps on a type 45 video-text snippet to its interaction, and the integer kind fixed at
 * construction selects the callback. Kind 0 reports a click on the snippet, and any other kind
 * reports that the third subtitle was expanded. Each passes the data returned by getData at click
 * time.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45;

import android.view.View;

public final class VideoTextType45ClickListener implements View.OnClickListener {
    public final int kind;
    public final ZV3VideoTextSnippetType45 snippet;

    public VideoTextType45ClickListener(ZV3VideoTextSnippetType45 snippet, int kind) {
        this.kind = kind;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ZV3VideoTextSnippetType45 zV3VideoTextSnippetType45 = this.snippet;
                // The interaction is fetched per click rather than captured, and when it is null
                // the tap is dropped without any other effect.
                ZV3VideoTextSnippetType45.Interaction interaction = zV3VideoTextSnippetType45.getInteraction();
                if (interaction != null) {
                    interaction.onZV3VideoTextSnippetType45Clicked(zV3VideoTextSnippetType45.getData());
                    return;
                }
                return;
            default:
                ZV3VideoTextSnippetType45 zV3VideoTextSnippetType452 = this.snippet;
                ZV3VideoTextSnippetType45.Interaction interaction2 = zV3VideoTextSnippetType452.getInteraction();
                if (interaction2 != null) {
                    interaction2.onV3VideoTextSnippetType45Subtitle3Expanded(zV3VideoTextSnippetType452.getData());
                    return;
                }
                return;
        }
    }
}
