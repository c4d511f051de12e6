/*
 * Posted task for a BaseMessageInputSnippet: mode 0 hides the typing container with GONE, so it
 * takes no layout space, and any other mode marks typing as inactive.
 */
package com.zomato.chatsdk.chatuikit.snippets;

import android.view.View;

public final class BaseMessageInputRunnable implements Runnable {

    public final BaseMessageInputSnippet snippet;
    public final int mode;

    public BaseMessageInputRunnable(BaseMessageInputSnippet baseMessageInputSnippet, int mode) {
        this.mode = mode;
        this.snippet = baseMessageInputSnippet;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                View view = this.snippet.getTypingContainer();
                // A snippet without a typing container is left untouched.
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                break;
            default:
                this.snippet.setTypingActive(false);
        }
    }
}
