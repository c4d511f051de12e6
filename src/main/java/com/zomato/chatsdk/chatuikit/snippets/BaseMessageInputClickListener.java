/*
 * Click handler for a BaseMessageInputSnippet: mode 0 removes the reply container by passing null,
 * and any other mode tells the snippet's interaction that the input was cleared.
 */
package com.zomato.chatsdk.chatuikit.snippets;

import android.view.View;

import com.zomato.chatsdk.chatuikit.data.ReplyData;

public final class BaseMessageInputClickListener implements View.OnClickListener {

    public final BaseMessageInputSnippet snippet;
    public final int mode;

    public BaseMessageInputClickListener(BaseMessageInputSnippet baseMessageInputSnippet, int mode) {
        this.mode = mode;
        this.snippet = baseMessageInputSnippet;
    }

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            case 0:
                this.snippet.setReplyContainer((ReplyData) null);
                break;
            default:
                // The interaction is read per click; with none set, the clear event is dropped.
                BaseMessageInputSnippet.BaseMessageInputInteraction interaction = this.snippet.getInteraction();
                if (interaction == null) {
                    return;
                }
                interaction.onInputCleared();
        }
    }
}
