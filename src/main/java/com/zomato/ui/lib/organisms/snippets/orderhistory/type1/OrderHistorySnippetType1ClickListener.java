/*
 * Maps clicks on parts of an order history snippet to its interaction callbacks. The part is fixed
 * by the branch given at construction: 0 the whole snippet, 1 the bottom container, and any other
 * value the status. Each branch reads the interaction and data at click time and does nothing when
 * no interaction is set.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1;

import android.view.View;

import com.zomato.ui.atomiclib.data.action.ActionItemData;

/**
 * Click listener of the snippet: branch 0 the snippet, 1 the bottom container, any other value the status.
 */
public final class OrderHistorySnippetType1ClickListener implements View.OnClickListener {
    /**
     * 0 and 1 have fixed meanings; 2, -1 and every other value take the status path.
     */
    public final int branch;
    public final OrderHistorySnippetType1 snippet;

    public OrderHistorySnippetType1ClickListener(OrderHistorySnippetType1 orderHistorySnippetType1, int branch) {
        this.branch = branch;
        this.snippet = orderHistorySnippetType1;
    }

    @Override
    public final void onClick(View view) {
        OrderHistorySnippetType1 orderHistorySnippetType1 = this.snippet;
        switch (this.branch) {
            case 0: {
                OrderHistorySnippetType1.Interaction interaction = orderHistorySnippetType1.getInteraction();
                if (interaction != null) {
                    // Passes the whole snippet data, which may be null.
                    interaction.onOrderHistoryType1SnippetClicked(orderHistorySnippetType1.getData());
                }
                return;
            }
            case 1: {
                OrderHistorySnippetType1.Interaction interaction2 = orderHistorySnippetType1.getInteraction();
                if (interaction2 != null) {
                    ZOrderHistorySnippetType1Data data = orderHistorySnippetType1.getData();
                    ZOrderHistorySnippetTitleContainer bottomContainer;
                    ActionItemData clickAction;
                    // Only the bottom container's click action is passed on; it is null if the
                    // data or the container is missing.
                    if (data != null && (bottomContainer = data.getBottomContainer()) != null) {
                        clickAction = bottomContainer.getClickAction();
                    } else {
                        clickAction = null;
                    }
                    interaction2.onOrderHistoryType1SnippetBottomContainerClicked(clickAction);
                }
                return;
            }
            default: {
                OrderHistorySnippetType1.Interaction interaction3 = orderHistorySnippetType1.getInteraction();
                if (interaction3 != null) {
                    // The status click sends the same payload as the snippet click but calls a
                    // different callback.
                    interaction3.onOrderHistoryType1SnippetStatusClicked(orderHistorySnippetType1.getData());
                }
                return;
            }
        }
    }
}
