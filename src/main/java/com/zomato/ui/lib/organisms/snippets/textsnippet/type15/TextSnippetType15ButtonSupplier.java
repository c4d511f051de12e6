/*
 * Supplies one of the type-15 text snippet's button data items on demand, picked by the buttonType
 * stored at construction. Type 0 yields the right button of the bottom tooltip, type 1 the bottom
 * button, and any other value the second right button. The snippet's current data is read on each
 * invoke, so callers get whatever is bound at that moment rather than at creation. Every missing
 * link in the data chain yields null instead of throwing.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type15;

import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34BottomToolTipData;

import kotlin.jvm.functions.Function0;

public final class TextSnippetType15ButtonSupplier implements Function0 {
    // Selects which button data of the snippet this supplier returns.
    public final int buttonType;
    public final ZTextSnippetType15 snippet;

    public TextSnippetType15ButtonSupplier(ZTextSnippetType15 zTextSnippetType15, int buttonType) {
        this.buttonType = buttonType;
        this.snippet = zTextSnippetType15;
    }

    @Override
    public final Object invoke() {
        ZTextSnippetType15 zTextSnippetType15 = this.snippet;
        switch (this.buttonType) {
            case 0:
                // Data and tooltip are each null-checked in turn; either being absent yields null.
                TextSnippetType15Data textSnippetType15Data = zTextSnippetType15.getCurrentData();
                if (textSnippetType15Data != null) {
                    V3ImageTextSnippetType34BottomToolTipData bottomToolTipData = textSnippetType15Data.getBottomToolTipData();
                    if (bottomToolTipData != null) {
                        return bottomToolTipData.getRightButtonData();
                    }
                }
                return null;
            case 1:
                TextSnippetType15Data textSnippetType15Data2 = zTextSnippetType15.getCurrentData();
                if (textSnippetType15Data2 != null) {
                    return textSnippetType15Data2.getBottomButtonData();
                }
                return null;
            // Any buttonType other than 0 and 1, for example 2, returns the second right button.
            default:
                TextSnippetType15Data textSnippetType15Data3 = zTextSnippetType15.getCurrentData();
                if (textSnippetType15Data3 != null) {
                    return textSnippetType15Data3.getRightButton2Data();
                }
                return null;
        }
    }
}
