/*
 * Routes clicks on the parts of a ZV3ImageTextSnippetType30 to its interaction, chosen by the int
 * given at construction. 0 is the right bottom subtitle, 1 the markdown text, 2 the whole snippet,
 * and any other value the button. The interaction and data are looked up each time a click
 * arrives, and clicks are ignored while no interaction is set. The first three callbacks receive
 * the snippet data; the button callback receives only the button's click action.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30;

import android.view.View;

import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class ZV3ImageTextSnippetType30ClickListener implements View.OnClickListener {

    /** Selects which snippet callback a click is forwarded to. */
    public final int type;
    public final ZV3ImageTextSnippetType30 snippet;

    public ZV3ImageTextSnippetType30ClickListener(ZV3ImageTextSnippetType30 zV3ImageTextSnippetType30, int type) {
        this.type = type;
        this.snippet = zV3ImageTextSnippetType30;
    }

    @Override
    public final void onClick(View view) {
        // Declared outside the switch so the default branch can assign it inside its conditional
        // expression.
        ButtonData button;
        int type = this.type;
        ZV3ImageTextSnippetType30 zV3ImageTextSnippetType30 = this.snippet;
        switch (type) {
            case 0:
                // Reading the interaction here rather than in the constructor lets a listener
                // created before the interaction is assigned still deliver later clicks.
                ZV3ImageTextSnippetType30Interaction zV3ImageTextSnippetType30Interaction = zV3ImageTextSnippetType30.getInteraction();
                if (zV3ImageTextSnippetType30Interaction != null) {
                    zV3ImageTextSnippetType30Interaction.zV3ImageTextSnippetType30RightBottomSubtitleClicked(zV3ImageTextSnippetType30.getData());
                    break;
                }
                break;
            case 1:
                ZV3ImageTextSnippetType30Interaction zV3ImageTextSnippetType30Interaction2 = zV3ImageTextSnippetType30.getInteraction();
                if (zV3ImageTextSnippetType30Interaction2 != null) {
                    zV3ImageTextSnippetType30Interaction2.zV3ImageTextSnippetType30MarkdownClicked(zV3ImageTextSnippetType30.getData());
                    break;
                }
                break;
            case 2:
                ZV3ImageTextSnippetType30Interaction zV3ImageTextSnippetType30Interaction3 = zV3ImageTextSnippetType30.getInteraction();
                if (zV3ImageTextSnippetType30Interaction3 != null) {
                    zV3ImageTextSnippetType30Interaction3.zV3ImageTextSnippetType30Clicked(zV3ImageTextSnippetType30.getData());
                    break;
                }
                break;
            default:
                ZV3ImageTextSnippetType30Interaction zV3ImageTextSnippetType30Interaction4 = zV3ImageTextSnippetType30.getInteraction();
                if (zV3ImageTextSnippetType30Interaction4 != null) {
                    ZV3ImageTextSnippetType30Data zV3ImageTextSnippetType30Data = zV3ImageTextSnippetType30.getData();
                    // The action is null when the data is null or has no button; the callback
                    // still runs, with null, in that case.
                    zV3ImageTextSnippetType30Interaction4.zV3ImageTextSnippetType30ButtonClicked((zV3ImageTextSnippetType30Data == null || (button = zV3ImageTextSnippetType30Data.getButton()) == null) ? null : button.getClickAction());
                    break;
                }
                break;
        }
    }
}
