/*
 * Supplies, on demand, a piece of the type-5 checkbox snippet's data chosen by the variant: 0 the
 * top container, 1 the bottom container, 2 the bottom container's button, 3 the top container's
 * checkbox data, and any other value the top container's suffix icon. The data is read from the
 * snippet on each invoke call rather than captured at construction, so results follow the
 * snippet's current data.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type5;

import kotlin.jvm.functions.Function0;

public final class ZCheckboxType5DataProvider implements Function0 {
    // Selects which of the values below is returned.
    public final int variant;
    public final ZCheckboxType5Snippet snippet;

    public ZCheckboxType5DataProvider(ZCheckboxType5Snippet zCheckboxType5Snippet, int variant) {
        this.variant = variant;
        this.snippet = zCheckboxType5Snippet;
    }

    @Override
    public final Object invoke() {
        // Each branch walks down the data tree with a null check at every level, so missing
        // snippet data or a missing container yields null instead of throwing.
        switch (this.variant) {
            case 0:
                CheckBoxSnippetType5Data checkBoxSnippetType5Data = this.snippet.getData();
                if (checkBoxSnippetType5Data != null) {
                    return checkBoxSnippetType5Data.getTopContainerData();
                }
                return null;
            case 1:
                CheckBoxSnippetType5Data checkBoxSnippetType5Data2 = this.snippet.getData();
                if (checkBoxSnippetType5Data2 != null) {
                    return checkBoxSnippetType5Data2.getBottomContainerData();
                }
                return null;
            case 2:
                CheckBoxSnippetType5Data checkBoxSnippetType5Data3 = this.snippet.getData();
                if (checkBoxSnippetType5Data3 != null) {
                    // Example: with data present but no bottom container, this branch falls
                    // through to return null, the same result as when the snippet has no data at
                    // all.
                    CheckBoxSnippetType5Data.BottomContainerData bottomContainerData = checkBoxSnippetType5Data3.getBottomContainerData();
                    if (bottomContainerData != null) {
                        return bottomContainerData.getButtonData();
                    }
                }
                return null;
            case 3:
                CheckBoxSnippetType5Data checkBoxSnippetType5Data4 = this.snippet.getData();
                if (checkBoxSnippetType5Data4 != null) {
                    CheckBoxSnippetType5Data.TopContainerData topContainerData = checkBoxSnippetType5Data4.getTopContainerData();
                    if (topContainerData != null) {
                        return topContainerData.getCheckBoxData();
                    }
                }
                return null;
            default:
                CheckBoxSnippetType5Data checkBoxSnippetType5Data5 = this.snippet.getData();
                if (checkBoxSnippetType5Data5 != null) {
                    CheckBoxSnippetType5Data.TopContainerData topContainerData2 = checkBoxSnippetType5Data5.getTopContainerData();
                    if (topContainerData2 != null) {
                        return topContainerData2.getSuffixIconData();
                    }
                }
                return null;
        }
    }
}
