/*
 * Handles clicks on feedback buttons built from an add-bottom-view action. Branch 0 uses the
 * action's own button, and any other value the button of its flip button pair. When a UI library
 * delegate is registered, the chosen button's data is tracked first. Then, if the snippet has an
 * interaction, the button's click action and the stored position go to onFeedbackButtonClicked.
 * Both branches call the same callback, so only the source of the action differs.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.data.action.AddBottomViewActionData;
import com.zomato.ui.lib.data.action.PreTitleButtonPair;
import com.zomato.ui.lib.init.UiLibBridge;

/**
 * Feedback click listener: branch 0 uses the action's button, any other value its flip button.
 */
public final class OrderHistorySnippetType2FeedbackClickListener implements View.OnClickListener {
    /**
     * Must be non-null: both branches call its getters without a null check.
     */
    public final AddBottomViewActionData data;
    /**
     * Forwarded unchanged to the callback and may be null.
     */
    public final Integer position;
    public final OrderHistorySnippetType2 snippet;
    /**
     * 0 selects the action's button; every other value selects the flip button.
     */
    public final int branch;

    /**
     * The argument order differs from the field order: action data, snippet, position, then
     * branch.
     */
    public OrderHistorySnippetType2FeedbackClickListener(AddBottomViewActionData addBottomViewActionData, OrderHistorySnippetType2 orderHistorySnippetType2, Integer num, int branch) {
        this.branch = branch;
        this.data = addBottomViewActionData;
        this.snippet = orderHistorySnippetType2;
        this.position = num;
    }

    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0: {
                OrderHistorySnippetType2 orderHistorySnippetType2 = this.snippet;
                int i = OrderHistorySnippetType2.DEFAULT_VALUE;
                if (UiLibBridge.INSTANCE.getDelegate() != null) {
                    // Tracks the button object itself, possibly null.
                    new AnalyticsTrackingProvider().trackWithDataProvider(this.data.getButtonData());
                }
                OrderHistorySnippetType2.Interaction interaction = orderHistorySnippetType2.getInteraction();
                if (interaction != null) {
                    ButtonData buttonData = this.data.getButtonData();
                    // A null button gives a null action; the position is sent either way.
                    interaction.onFeedbackButtonClicked(buttonData != null ? buttonData.getClickAction() : null, this.position);
                }
                return;
            }
            default: {
                OrderHistorySnippetType2 orderHistorySnippetType22 = this.snippet;
                int i2 = OrderHistorySnippetType2.DEFAULT_VALUE;
                if (UiLibBridge.INSTANCE.getDelegate() != null) {
                    AnalyticsTrackingProvider analyticsTrackingProvider2 = new AnalyticsTrackingProvider();
                    PreTitleButtonPair flipButton = this.data.getFlipButton();
                    // A missing flip button pair or a missing button is tracked as null.
                    analyticsTrackingProvider2.trackWithDataProvider(flipButton != null ? flipButton.getButton() : null);
                }
                OrderHistorySnippetType2.Interaction interaction2 = orderHistorySnippetType22.getInteraction();
                if (interaction2 != null) {
                    ActionItemData clickAction = null;
                    // The flip button is read again here because the callback runs even when
                    // tracking was skipped.
                    PreTitleButtonPair flipButton2 = this.data.getFlipButton();
                    if (flipButton2 != null) {
                        ButtonData button = flipButton2.getButton();
                        if (button != null) {
                            clickAction = button.getClickAction();
                        }
                    }
                    // Sends the flip button's action, or null, with the same position as branch 0.
                    interaction2.onFeedbackButtonClicked(clickAction, this.position);
                }
                return;
            }
        }
    }
}
