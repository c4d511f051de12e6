/*
 * Handles the two tap targets of a CancelOrderTimerSnippet. The constructor used decides which:
 * the (data, snippet) order sets type 0, a body tap that forwards the data's click action, and the
 * (snippet, data) order sets type 1, a button tap that forwards the whole data. The interaction is
 * read from the snippet at click time.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer;

import android.view.View;

import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

public final class CancelOrderTimerClickListener implements View.OnClickListener {
    public final int type;
    public final CancelOrderTimerData data;
    public final CancelOrderTimerSnippet snippet;

    /**
     * Differs from the other constructor only in parameter order, so swapping the arguments
     * changes which tap this listener handles.
     */
    public CancelOrderTimerClickListener(CancelOrderTimerData cancelOrderTimerData, CancelOrderTimerSnippet cancelOrderTimerSnippet) {
        this.type = 0;
        this.data = cancelOrderTimerData;
        this.snippet = cancelOrderTimerSnippet;
    }

    public CancelOrderTimerClickListener(CancelOrderTimerSnippet cancelOrderTimerSnippet, CancelOrderTimerData cancelOrderTimerData) {
        this.type = 1;
        this.snippet = cancelOrderTimerSnippet;
        this.data = cancelOrderTimerData;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        CancelOrderTimerData cancelOrderTimerData = this.data;
        CancelOrderTimerSnippet cancelOrderTimerSnippet = this.snippet;
        switch (type) {
            case 0:
                // The data must be non-null here, because getClickAction is called on it directly.
                ActionItemData clickAction = cancelOrderTimerData.getClickAction();
                // The tap is dropped when there is no click action or when the snippet has no
                // interaction.
                if (clickAction != null) {
                    CancelOrderTimerInteraction cancelOrderTimerInteraction = cancelOrderTimerSnippet.getInteraction();
                    if (cancelOrderTimerInteraction != null) {
                        cancelOrderTimerInteraction.onCancelOrderTimerSnippetClicked(clickAction);
                        return;
                    }
                    return;
                }
                return;
            // Type 1 lands here and passes the data to the interaction without checking it first.
            default:
                CancelOrderTimerInteraction buttonInteraction = cancelOrderTimerSnippet.getInteraction();
                if (buttonInteraction != null) {
                    buttonInteraction.onCancelOrderTimerButtonClicked(cancelOrderTimerData);
                    return;
                }
                return;
        }
    }
}
