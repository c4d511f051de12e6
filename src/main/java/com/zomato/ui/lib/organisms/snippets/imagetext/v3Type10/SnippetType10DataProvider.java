/*
 * Provides, on each invoke, the object whose click action the matching click listener forwards,
 * chosen by the same mode numbers. Modes 0 and 1 return the left container of the current data,
 * and any other mode returns the right container's bottom button. Each lookup reads the snippet's
 * current data field at call time and returns null if data, or the right container for the default
 * mode, is missing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10;

import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data;

import kotlin.jvm.functions.Function0;

public final class SnippetType10DataProvider implements Function0 {
    public final int mode;
    public final ZV3ImageTextSnippetType10 snippet;

    public SnippetType10DataProvider(ZV3ImageTextSnippetType10 snippet, int mode) {
        this.mode = mode;
        this.snippet = snippet;
    }

    @Override
    public final Object invoke() {
        ZV3ImageTextSnippetType10 zV3ImageTextSnippetType10 = this.snippet;
        switch (this.mode) {
            case 0:
                V3ImageTextSnippetDataType10 v3ImageTextSnippetDataType10 = zV3ImageTextSnippetType10.currentData;
                if (v3ImageTextSnippetDataType10 != null) {
                    return v3ImageTextSnippetDataType10.getLeftContainer();
                }
                return null;
            case 1:
                V3ImageTextSnippetDataType10 leftData = zV3ImageTextSnippetType10.currentData;
                if (leftData != null) {
                    return leftData.getLeftContainer();
                }
                return null;
            default:
                V3ImageTextSnippetDataType10 rightData = zV3ImageTextSnippetType10.currentData;
                BGLayoutType4Data rightContainerData;
                // Both the data and its right container must exist. Otherwise null is returned
                // instead of a bottom button.
                if (rightData != null && (rightContainerData = rightData.getRightContainerData()) != null) {
                    return rightContainerData.getBottomButton();
                }
                return null;
        }
    }
}
