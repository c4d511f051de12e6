/*
 * Routes a click on a ChatSDKNoContentView to its NoContentInteraction: mode 0 reports the center
 * button, and any other mode reports the bottom button.
 */
package com.zomato.chatsdk.chatuikit.snippets;

import android.view.View;

public final class NoContentClickListener implements View.OnClickListener {

    public final ChatSDKNoContentView view;
    public final int mode;

    public NoContentClickListener(ChatSDKNoContentView noContentView, int mode) {
        this.mode = mode;
        this.view = noContentView;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // The interaction is read on each click, so one set after this listener was
                // attached is used; without one, the click does nothing.
                ChatSDKNoContentView.NoContentInteraction noContentInteraction = this.view.getInteraction();
                if (noContentInteraction != null) {
                    noContentInteraction.onCenterButtonClicked();
                    break;
                }
                break;
            default:
                ChatSDKNoContentView.NoContentInteraction noContentInteraction2 = this.view.getInteraction();
                if (noContentInteraction2 != null) {
                    noContentInteraction2.onBottomButtonClicked();
                    break;
                }
                break;
        }
    }
}
