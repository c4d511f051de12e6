/*
 * Handles a button click on a type-2 timer snippet in two steps. First it hands the action item
 * captured at construction, together with the snippet's current data, to the snippet's timer
 * interaction. Then, if the UI library bridge has a delegate, it sends the captured button data to
 * a new analytics tracking provider. The two steps are independent, so tracking still runs when no
 * interaction is set. Both variant branches run the same code.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type2;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.init.UiLibBridge;

public final class TimerSnippetType2ButtonListener implements View.OnClickListener {
    // Selects which click action this instance performs
    public final int variant;

    public final TimerSnippetType2 snippet;
    /**
     * Action passed to the interaction callback; it is fixed when the listener is built for a
     * given button.
     */
    public final ActionItemData actionItem;
    /**
     * Used only for analytics tracking, never for the interaction callback.
     */
    public final ButtonData buttonData;

    public TimerSnippetType2ButtonListener(TimerSnippetType2 timerSnippetType2, ActionItemData actionItemData, ButtonData buttonData, int variant) {
        this.variant = variant;
        this.snippet = timerSnippetType2;
        this.actionItem = actionItemData;
        this.buttonData = buttonData;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            default -> {
                TimerSnippetType2 timerSnippetType2 = this.snippet;
                // Looked up on each click, so an interaction set after this listener was built is
                // still used.
                TimerSnippetType2Listener timerSnippetType2Listener = timerSnippetType2.getTimerInteraction();
                if (timerSnippetType2Listener != null) {
                    ActionItemData actionItemData2 = this.actionItem;
                    TimerSnippetDataType2 timerSnippetDataType2 = timerSnippetType2.getSnippetData();

                    timerSnippetType2Listener.onButtonClicked(actionItemData2, timerSnippetDataType2);
                }

                // Tracking is gated on the bridge delegate, checked on every click, and a fresh
                // AnalyticsTrackingProvider is created for each tracked click.
                if (UiLibBridge.INSTANCE.getDelegate() != null) {
                    ButtonData buttonData2 = this.buttonData;

                    new AnalyticsTrackingProvider().trackWithDataProvider(buttonData2);
                }
            }
            case 1 -> {
                TimerSnippetType2 timerSnippetType22 = this.snippet;
                TimerSnippetType2Listener timerSnippetType2Listener2 = timerSnippetType22.getTimerInteraction();
                if (timerSnippetType2Listener2 != null) {
                    ActionItemData actionItemData3 = this.actionItem;
                    TimerSnippetDataType2 timerSnippetDataType22 = timerSnippetType22.getSnippetData();

                    timerSnippetType2Listener2.onButtonClicked(actionItemData3, timerSnippetDataType22);
                }

                if (UiLibBridge.INSTANCE.getDelegate() != null) {
                    ButtonData buttonData3 = this.buttonData;

                    new AnalyticsTrackingProvider().trackWithDataProvider(buttonData3);
                }
            }
        }
    }
}
