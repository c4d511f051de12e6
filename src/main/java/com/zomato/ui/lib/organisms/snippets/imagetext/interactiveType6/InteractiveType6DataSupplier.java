/*
 * A Function0 that returns, at invoke time, the data a Type6 snippet view is currently showing:
 * kind 0 yields the switch data from the snippet data (null when no snippet data is set), and any
 * other kind yields the view's currentItems, which may also be null. Nothing is captured at
 * construction except the view, so each call reads fresh values.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6;

import kotlin.jvm.functions.Function0;

public final class InteractiveType6DataSupplier implements Function0 {

    public final InteractiveSnippetType6View snippetView;
    public final int kind;

    public InteractiveType6DataSupplier(InteractiveSnippetType6View interactiveSnippetType6View, int kind) {
        this.kind = kind;
        this.snippetView = interactiveSnippetType6View;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                InteractiveSnippetDataType6 snippetData = this.snippetView.getSnippetData();
                return snippetData != null ? snippetData.getSwitchData() : null;
            }
            case 1:
                return this.snippetView.currentItems;
            default:
                return this.snippetView.currentItems;
        }
    }
}
