/*
 * Supplies either the right icon or the button's current data for a type-1 view holder through
 * Kotlin's Function0, evaluated on each invoke.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type1;

import com.zomato.ui.atomiclib.atom.ZButton;

import kotlin.jvm.functions.Function0;

public final class V4ImageTextSnippetType1DataSupplier implements Function0 {
    // Selects which data is supplied
    public final int id;
    public final ZV4ImageTextSnippetType1VH viewHolder;

    public V4ImageTextSnippetType1DataSupplier(ZV4ImageTextSnippetType1VH viewHolder, int id) {
        this.id = id;
        this.viewHolder = viewHolder;
    }

    @Override
    public final Object invoke() {
        ZV4ImageTextSnippetType1VH viewHolder = this.viewHolder;
        // Id 0 reads the right icon from the snippet data. Any other id reads from the ZButton
        // widget instead, so each source can be null independently of the other.
        switch (this.id) {
            case 0:
                V4ImageTextSnippetDataType1 snippetData = viewHolder.getData();
                if (snippetData != null) {
                    return snippetData.getRightIcon();
                }
                return null;
            default:
                ZButton zButton = viewHolder.getButton();
                if (zButton != null) {
                    return zButton.getCurrentData();
                }
                return null;
        }
    }
}
