/*
 * Supplies one value from the snippet on each invoke. Branch 0 returns the expandable text
 * delimiter string, 1 the expandable tail text string, and any other value the snippet's current
 * data.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1;

import com.zomato.ui.lib.R;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a value of the snippet: branch 0 the text delimiter, 1 the tail text, any other value the data.
 */
public final class OrderHistorySnippetType1ValueSupplier implements Function0 {
    public final int branch;
    public final OrderHistorySnippetType1 snippet;

    public OrderHistorySnippetType1ValueSupplier(OrderHistorySnippetType1 orderHistorySnippetType1, int branch) {
        this.branch = branch;
        this.snippet = orderHistorySnippetType1;
    }

    @Override
    public final Object invoke() {
        OrderHistorySnippetType1 orderHistorySnippetType1 = this.snippet;
        switch (this.branch) {
            case 0:
                int i2 = OrderHistorySnippetType1.defaultFlag;
                // Resolved from the snippet's resources on every call; nothing is cached here.
                return orderHistorySnippetType1.getResources().getString(R.string.expandable_text_delimiter);
            case 1:
                int i3 = OrderHistorySnippetType1.defaultFlag;
                // Same lookup as the delimiter, only with a different string resource.
                return orderHistorySnippetType1.getResources().getString(R.string.expandable_tail_text);
            default:
                // Returns the data object itself, possibly null.
                return orderHistorySnippetType1.getData();
        }
    }
}
