/*
 * Sends clicks on a type 42 image-text snippet to its listener along with the snippet's data, with
 * the kind chosen at construction deciding which callback fires. Kind 0 treats the click as a tap
 * on the whole snippet, and any other kind treats it as a tap on a tag.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type42;

import android.view.HapticFeedbackConstants;
import android.view.View;

public final class ZV3ImageTextSnippetType42ClickListener implements View.OnClickListener {
    public final int kind;
    public final ZV3ImageTextSnippetType42 snippet;

    public ZV3ImageTextSnippetType42ClickListener(ZV3ImageTextSnippetType42 zV3ImageTextSnippetType42, int kind) {
        this.kind = kind;
        this.snippet = zV3ImageTextSnippetType42;
    }

    @Override
    public final void onClick(View view) {
        ZV3ImageTextSnippetType42 zV3ImageTextSnippetType42 = this.snippet;
        switch (this.kind) {
            case 0:
                // Haptic feedback plays on the clicked view before the listener check, so the user
                // feels the tap even when no listener is set, while the tag branch gives no
                // feedback.
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                ZV3ImageTextSnippetType42Listener zV3ImageTextSnippetType42Listener = zV3ImageTextSnippetType42.getInteraction();
                if (zV3ImageTextSnippetType42Listener != null) {
                    zV3ImageTextSnippetType42Listener.onZV3ImageTextSnippetType42Clicked(zV3ImageTextSnippetType42.getData());
                    return;
                }
                return;
            default:
                ZV3ImageTextSnippetType42Listener zV3ImageTextSnippetType42Listener2 = zV3ImageTextSnippetType42.getInteraction();
                if (zV3ImageTextSnippetType42Listener2 != null) {
                    zV3ImageTextSnippetType42Listener2.onZV3ImageTextSnippetType42TagClicked(zV3ImageTextSnippetType42.getData());
                    return;
                }
                return;
        }
    }
}
