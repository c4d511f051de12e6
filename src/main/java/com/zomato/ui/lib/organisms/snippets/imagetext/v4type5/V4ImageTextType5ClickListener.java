/*
 * Turns a click on a type-5 image-text snippet into one of three static helpers on the snippet
 * class. Variant 0 reports a whole-snippet click, 1 a center click, and any other value toggles
 * mute.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type5;

import android.view.View;

public final class V4ImageTextType5ClickListener implements View.OnClickListener {
    // selects which of the snippet's click handlers runs
    public final int variant;
    public final ZV4ImageTextSnippetType5 snippet;

    public V4ImageTextType5ClickListener(ZV4ImageTextSnippetType5 zV4ImageTextSnippetType5, int variant) {
        this.variant = variant;
        this.snippet = zV4ImageTextSnippetType5;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ZV4ImageTextSnippetType5.notifyClicked(this.snippet);
                return;
            case 1:
                ZV4ImageTextSnippetType5.notifyCenterClicked(this.snippet);
                return;
            default:
                // Every variant other than 0 and 1 lands here, so a new variant value needs its
                // own case above this default.
                ZV4ImageTextSnippetType5.toggleMute(this.snippet);
                return;
        }
    }
}
