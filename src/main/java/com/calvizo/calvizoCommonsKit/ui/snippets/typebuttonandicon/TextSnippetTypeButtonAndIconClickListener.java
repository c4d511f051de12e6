/*
 * Forwards clicks on the button-and-icon text snippet to its listener, choosing the callback by
 * the int passed at construction and passing the snippet's current data. The listener is looked up
 * at click time, and a missing listener turns the click into a no-op.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon;

import android.view.View;

public final class TextSnippetTypeButtonAndIconClickListener implements View.OnClickListener {

    /** Selects which snippet callback a click is forwarded to. */
    public final int type;
    public final TextSnippetTypeButtonAndIcon snippet;

    public TextSnippetTypeButtonAndIconClickListener(TextSnippetTypeButtonAndIcon textSnippetTypeButtonAndIcon, int type) {
        this.type = type;
        this.snippet = textSnippetTypeButtonAndIcon;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        TextSnippetTypeButtonAndIcon textSnippetTypeButtonAndIcon = this.snippet;
        // 0 maps to the button callback and 1 to the icon callback; every other value, for example
        // 5, maps to the whole-snippet click callback.
        switch (type) {
            case 0:
                // A null listener ends the branch without calling anything, so clicks made before
                // a listener is attached are lost rather than queued.
                TextSnippetTypeButtonAndIcon.Listener listener2 = textSnippetTypeButtonAndIcon.getListener();
                if (listener2 != null) {
                    listener2.onTypeButtonClicked(textSnippetTypeButtonAndIcon.getSnippetData());
                    break;
                }
                break;
            case 1:
                TextSnippetTypeButtonAndIcon.Listener listener3 = textSnippetTypeButtonAndIcon.getListener();
                if (listener3 != null) {
                    listener3.onTypeIconClicked(textSnippetTypeButtonAndIcon.getSnippetData());
                    break;
                }
                break;
            default:
                TextSnippetTypeButtonAndIcon.Listener listener4 = textSnippetTypeButtonAndIcon.getListener();
                if (listener4 != null) {
                    listener4.onTextSnippetTypeButtonAndIconClicked(textSnippetTypeButtonAndIcon.getSnippetData());
                    break;
                }
                break;
        }
    }
}
