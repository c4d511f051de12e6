package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45;

import android.view.View;

/**
 * Id 0 reports a click on the whole snippet; any other id reports that subtitle 3 was expanded.
 */
public final class ImageTextType45ClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ZV3ImageTextSnippetType45 this$0;

    public /* synthetic */ ImageTextType45ClickListener(ZV3ImageTextSnippetType45 zV3ImageTextSnippetType45, int i) {
        this.$r8$classId = i;
        this.this$0 = zV3ImageTextSnippetType45;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                ZV3ImageTextSnippetType45 zV3ImageTextSnippetType45 = this.this$0;
                // Both cases pass the current snippetData, which may be null, and do nothing while
                // no interaction listener is set.
                ZV3ImageTextSnippetType45.InteractionListener interactionListener = zV3ImageTextSnippetType45.getInteraction();
                if (interactionListener != null) {
                    interactionListener.onZV3ImageTextSnippetType45Clicked(zV3ImageTextSnippetType45.getSnippetData());
                    return;
                }
                return;
            default:
                ZV3ImageTextSnippetType45 zV3ImageTextSnippetType452 = this.this$0;
                ZV3ImageTextSnippetType45.InteractionListener interactionListener2 = zV3ImageTextSnippetType452.getInteraction();
                if (interactionListener2 != null) {
                    interactionListener2.onV3ImageTextSnippetType45Subtitle3Expanded(zV3ImageTextSnippetType452.getSnippetData());
                    return;
                }
                return;
        }
    }
}
