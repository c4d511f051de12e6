/*
 * Returns either the left or the right icon from the snippet's current data on each invoke, chosen
 * by caseId. Cases 1 and 2 give the right icon, while 0 and any other value give the left icon.
 * The result is null when the snippet has no data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3;

import kotlin.jvm.functions.Function0;

public final class IconProvider implements Function0 {
    // Selects whether the left or the right icon is provided
    public final int caseId;
    public final InteractiveSnippetType3 snippet;

    public IconProvider(InteractiveSnippetType3 interactiveSnippetType3, int caseId) {
        this.caseId = caseId;
        this.snippet = interactiveSnippetType3;
    }

    @Override
    public final Object invoke() {
        // Data is read at invoke time, so the icon follows whatever data is bound when it is asked
        // for.
        InteractiveSnippetDataType3 snippetData = this.snippet.getSnippetData();
        switch (this.caseId) {
            case 0:
                return snippetData != null ? snippetData.getLeftIcon() : null;
            case 1:
                return snippetData != null ? snippetData.getRightIcon() : null;
            case 2:
                return snippetData != null ? snippetData.getRightIcon() : null;
            // Any caseId outside 0 to 2 falls back to the left icon, the same as case 0.
            default:
                return snippetData != null ? snippetData.getLeftIcon() : null;
        }
    }
}
