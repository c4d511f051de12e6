/*
 * Routes taps on a type-3 text button snippet to the snippet's Interaction callback, with the
 * branch chosen by the actionType fixed at construction. Type 0 is the button: it looks up a click
 * action, passes it to the interaction, and then records the button data for analytics when an
 * analytics delegate is registered. Every other type sends the snippet's own click action to a
 * separate callback and records nothing. The snippet's current data is read again on each tap, so
 * the listener follows data bound after it was created.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type3;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.init.UiLibBridge;

public final class TextButtonType3ClickListener implements View.OnClickListener {
    // Selects which click target of the snippet this listener handles.
    public final int actionType;
    public final ZTextButtonSnippetType3 snippet;

    public TextButtonType3ClickListener(ZTextButtonSnippetType3 zTextButtonSnippetType3, int actionType) {
        this.actionType = actionType;
        this.snippet = zTextButtonSnippetType3;
    }

    @Override
    public final void onClick(View view) {
        ZTextButtonSnippetType3 zTextButtonSnippetType3 = this.snippet;
        switch (this.actionType) {
            case 0:
                ZTextButtonSnippetType3.Interaction interaction = zTextButtonSnippetType3.getInteraction();
                if (interaction != null) {
                    TextButtonSnippetDataType3 textButtonSnippetDataType3 = zTextButtonSnippetType3.getCurrentData();
                    // The click action on the snippet data wins over the one on the button data,
                    // so a snippet-level action overrides the button's action.
                    ActionItemData clickAction = textButtonSnippetDataType3 != null ? textButtonSnippetDataType3.getClickAction() : null;
                    // Fallback example: the data has no click action but its button data has one,
                    // so the button's action is passed on; if neither exists, the interaction
                    // still gets called with null.
                    if (clickAction == null) {
                        TextButtonSnippetDataType3 textButtonSnippetDataType32 = zTextButtonSnippetType3.getCurrentData();
                        ButtonData buttonData2;
                        clickAction = (textButtonSnippetDataType32 == null || (buttonData2 = textButtonSnippetDataType32.getButtonData()) == null) ? null : buttonData2.getClickAction();
                    }
                    interaction.onTextButtonType3ButtonClicked(clickAction);
                }
                // Tracking runs whether or not an interaction is set, and it comes after the
                // callback; with no analytics delegate no event is built.
                if (UiLibBridge.analyticsDelegate != null) {
                    AnalyticsTrackingProvider analyticsProvider = new AnalyticsTrackingProvider();
                    TextButtonSnippetDataType3 textButtonSnippetDataType33 = zTextButtonSnippetType3.getCurrentData();
                    // The tracked item is the button data, not the click action, and it is null
                    // when no data is bound.
                    analyticsProvider.trackWithDataProvider(textButtonSnippetDataType33 != null ? textButtonSnippetDataType33.getButtonData() : null);
                    return;
                }
                return;
            // Any actionType other than 0 (for example 1) lands here; with no interaction the tap
            // does nothing and is not tracked.
            default:
                ZTextButtonSnippetType3.Interaction interaction2 = zTextButtonSnippetType3.getInteraction();
                if (interaction2 != null) {
                    TextButtonSnippetDataType3 textButtonSnippetDataType34 = zTextButtonSnippetType3.getCurrentData();
                    interaction2.onTextButtonType3Clicked(textButtonSnippetDataType34 != null ? textButtonSnippetDataType34.getClickAction() : null);
                    return;
                }
                return;
        }
    }
}
