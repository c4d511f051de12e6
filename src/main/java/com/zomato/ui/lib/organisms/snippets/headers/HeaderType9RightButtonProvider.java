/*
 * Lets code that takes a Kotlin Function0 read the right button of a ZHeaderSnippetType9 bottom
 * container on demand.
 */
package com.zomato.ui.lib.organisms.snippets.headers;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the right button of the bottom container for either kind, read lazily so the latest
 * currentData is used.
 */
public final class HeaderType9RightButtonProvider implements Function0 {
    /**
     * Both branches return the same value, so kind does not change what invoke yields.
     */
    public final int kind;
    public final ZHeaderSnippetType9 owner;

    public HeaderType9RightButtonProvider(ZHeaderSnippetType9 zHeaderSnippetType9, int kind) {
        this.kind = kind;
        this.owner = zHeaderSnippetType9;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                HeaderSnippetDataType9 headerSnippetDataType9 = this.owner.getCurrentData();
                BottomContainerData bottomContainer;
                if (headerSnippetDataType9 == null || (bottomContainer = headerSnippetDataType9.getBottomContainer()) == null) {
                    return null;
                }
                return bottomContainer.getRightButton();
            default:
                HeaderSnippetDataType9 headerSnippetDataType92 = this.owner.getCurrentData();
                BottomContainerData bottomContainer2;
                if (headerSnippetDataType92 == null || (bottomContainer2 = headerSnippetDataType92.getBottomContainer()) == null) {
                    return null;
                }
                return bottomContainer2.getRightButton();
        }
    }
}
