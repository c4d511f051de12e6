/*
 * Forwards clicks on a type-23 image-text snippet to its nested Interaction, sending the click
 * action of either the right icon or the snippet as a whole. Data and interaction are read from
 * the snippet when the click happens. Both callbacks need an interaction to run, but they tolerate
 * missing data by passing null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type23;

import android.view.View;

import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

public final class V4ImageTextType23ClickListener implements View.OnClickListener {
    // 0 reports a click on the right icon, any other value a click on the whole snippet
    public final int variant;
    public final ZV4ImageTextSnippetType23 snippet;

    public V4ImageTextType23ClickListener(ZV4ImageTextSnippetType23 zV4ImageTextSnippetType23, int variant) {
        this.variant = variant;
        this.snippet = zV4ImageTextSnippetType23;
    }

    @Override
    public final void onClick(View view) {
        IconData iconData;
        switch (this.variant) {
            case 0: {
                ZV4ImageTextSnippetType23 zV4ImageTextSnippetType23 = this.snippet;
                ZV4ImageTextSnippetType23.Interaction interaction = zV4ImageTextSnippetType23.getInteraction();
                if (interaction != null) {
                    V4ImageTextSnippetDataType23 v4ImageTextSnippetDataType23 = zV4ImageTextSnippetType23.getData();
                    // Starts as null so that missing data or a missing right icon leaves the
                    // callback with no action. Only when both exist is the icon's click action
                    // passed on.
                    ActionItemData actionItemData = null;
                    if (v4ImageTextSnippetDataType23 != null) {
                        iconData = v4ImageTextSnippetDataType23.getRightIconData();
                    } else {
                        iconData = null;
                    }
                    if (iconData != null) {
                        actionItemData = iconData.getClickAction();
                    }
                    interaction.onV4ImageTextSnippetType23RightIconClicked(actionItemData);
                    return;
                }
                return;
            }
            default: {
                ZV4ImageTextSnippetType23 zV4ImageTextSnippetType23 = this.snippet;
                ZV4ImageTextSnippetType23.Interaction interaction = zV4ImageTextSnippetType23.getInteraction();
                if (interaction != null) {
                    V4ImageTextSnippetDataType23 v4ImageTextSnippetDataType23 = zV4ImageTextSnippetType23.getData();
                    // Reads the action straight from the snippet data, so null data yields a
                    // callback with a null action rather than a skipped callback.
                    interaction.onV4ImageTextSnippetType23Clicked(v4ImageTextSnippetDataType23 != null ? v4ImageTextSnippetDataType23.getClickAction() : null);
                    return;
                }
                return;
            }
        }
    }
}
