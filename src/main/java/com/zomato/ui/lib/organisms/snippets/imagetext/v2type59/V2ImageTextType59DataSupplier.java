/*
 * Supplies one piece of a type-59 snippet's current data on demand, as a Kotlin Function0 whose
 * kind is fixed at construction. Each invoke reads the snippet's data afresh, so the result
 * follows whatever data is bound at call time rather than when the supplier was made.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59;

import kotlin.jvm.functions.Function0;

public final class V2ImageTextType59DataSupplier implements Function0 {
    public final int dataType;
    public final ZV2ImageTextSnippetType59 snippet;

    public V2ImageTextType59DataSupplier(ZV2ImageTextSnippetType59 zV2ImageTextSnippetType59, int dataType) {
        this.dataType = dataType;
        this.snippet = zV2ImageTextSnippetType59;
    }

    @Override
    public final Object invoke() {
        ZV2ImageTextSnippetType59 zV2ImageTextSnippetType59 = this.snippet;
        // 0 gives the button data, 1 right icon 1, 2 right icon 2, and any other value the second
        // button data; each returns null when the snippet has no current data, so callers must
        // handle a null result.
        switch (this.dataType) {
            case 0:
                V2ImageTextSnippetDataType59 v2ImageTextSnippetDataType59 = zV2ImageTextSnippetType59.getCurrentData();
                if (v2ImageTextSnippetDataType59 != null) {
                    return v2ImageTextSnippetDataType59.getButtonData();
                }
                return null;
            case 1:
                V2ImageTextSnippetDataType59 v2ImageTextSnippetDataType592 = zV2ImageTextSnippetType59.getCurrentData();
                if (v2ImageTextSnippetDataType592 != null) {
                    return v2ImageTextSnippetDataType592.getRightIcon1();
                }
                return null;
            case 2:
                V2ImageTextSnippetDataType59 v2ImageTextSnippetDataType593 = zV2ImageTextSnippetType59.getCurrentData();
                if (v2ImageTextSnippetDataType593 != null) {
                    return v2ImageTextSnippetDataType593.getRightIcon2();
                }
                return null;
            default:
                V2ImageTextSnippetDataType59 v2ImageTextSnippetDataType594 = zV2ImageTextSnippetType59.getCurrentData();
                if (v2ImageTextSnippetDataType594 != null) {
                    return v2ImageTextSnippetDataType594.getButton2Data();
                }
                return null;
        }
    }
}
