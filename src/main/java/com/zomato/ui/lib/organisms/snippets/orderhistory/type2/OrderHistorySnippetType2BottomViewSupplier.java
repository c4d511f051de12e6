package com.zomato.ui.lib.organisms.snippets.orderhistory.type2;

import com.zomato.ui.lib.data.action.AddBottomViewActionData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Applies the flip button's front (branch 0) or back (any other value) for the given action data.
 */
public final class OrderHistorySnippetType2BottomViewSupplier implements Function0 {
    public final AddBottomViewActionData data;
    public final int branch;
    public final OrderHistorySnippetType2 snippet;

    public OrderHistorySnippetType2BottomViewSupplier(OrderHistorySnippetType2 orderHistorySnippetType2, AddBottomViewActionData addBottomViewActionData, int branch) {
        this.branch = branch;
        this.snippet = orderHistorySnippetType2;
        this.data = addBottomViewActionData;
    }

    @Override
    public final Object invoke() {
        AddBottomViewActionData addBottomViewActionData = this.data;
        OrderHistorySnippetType2 orderHistorySnippetType2 = this.snippet;
        // Only 0 applies the front; any other value applies the back.
        switch (this.branch) {
            case 0:
                // The data is handed over unchanged; the result is Unit.
                orderHistorySnippetType2.applyFlipButtonFront(addBottomViewActionData);
                return Unit.INSTANCE;
            default:
                orderHistorySnippetType2.applyFlipButtonBack(addBottomViewActionData);
                return Unit.INSTANCE;
        }
    }
}
