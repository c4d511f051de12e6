/*
 * Yields one of a ZSavingSnippetType2's buttons on demand as a Kotlin Function0: kind 0 gives the
 * right button and any other kind the bottom button. Snippet data is fetched on each invoke, and
 * null data yields null.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type2;

import kotlin.jvm.functions.Function0;

public final class ZSavingSnippetType2ButtonGetter implements Function0 {
    public final int kind;
    public final ZSavingSnippetType2 owner;

    public ZSavingSnippetType2ButtonGetter(ZSavingSnippetType2 type, int kind) {
        this.kind = kind;
        this.owner = type;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SavingSnippetDataType2 data = this.owner.getSnippetData();
                if (data != null) {
                    return data.getRightButton();
                }
                return null;
            }
            // Every kind other than 0 lands here, not only 1.
            default: {
                SavingSnippetDataType2 data = this.owner.getSnippetData();
                if (data != null) {
                    return data.getBottomButton();
                }
                return null;
            }
        }
    }
}
