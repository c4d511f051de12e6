/*
 * Forwards a click on one view of a type 57 snippet to the snippet method chosen by the id fixed
 * at construction, letting one listener class serve several views.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57;

import android.view.View;

public final class SnippetType57ClickListener implements View.OnClickListener {
    public final int classId;

    public final ZV3ImageTextSnippetType57 snippet;

    public SnippetType57ClickListener(ZV3ImageTextSnippetType57 snippet, int classId) {
        this.classId = classId;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 to 2 pick a dedicated handler; any other id makes the snippet perform its own
        // click.
        switch (this.classId) {
            case 0:
                this.snippet.notifyClick();
                return;
            case 1:
                this.snippet.handleTopRightIconClick();
                return;
            case 2:
                this.snippet.handleButtonClick();
                return;
            default:
                this.snippet.performClick();
                return;
        }
    }
}
