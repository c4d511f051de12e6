/*
 * A Function0 that, when invoked, binds one ImageTextData into one of the three item slots of an
 * InteractiveSnippetType6View. The kind fixed at construction picks the slot: 0 fills item2Layout,
 * 1 fills item0Layout and any other value fills item1Layout. The width is read from the view when
 * invoke runs, and invoke returns Unit so the object fits wherever a Kotlin no-argument lambda is
 * expected.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6;

import android.widget.LinearLayout;

import com.zomato.ui.lib.organisms.snippets.headers.ImageTextData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InteractiveType6ContainerLayout implements Function0 {
    public final InteractiveSnippetType6View snippetView;
    public final ImageTextData data;
    /**
     * kind is not the slot index; for example kind 0 targets item2Layout, the last slot.
     */
    public final int kind;

    public InteractiveType6ContainerLayout(InteractiveSnippetType6View interactiveSnippetType6View, ImageTextData imageTextData, int kind) {
        this.kind = kind;
        this.snippetView = interactiveSnippetType6View;
        this.data = imageTextData;
    }

    @Override
    public final Object invoke() {
        InteractiveSnippetType6View view = this.snippetView;
        // Item width falls back to the view's default when no child items are set
        switch (this.kind) {
            case 0: {
                LinearLayout container = view.item2Layout;
                InteractiveSnippetDataType6.ContainerData.ContainerChildItems childItems = view.currentItems;
                // For example, with currentItems null and view.itemWidth 120, bindItem receives
                // 120; once items are bound, their own item width wins for every slot.
                int itemWidth = childItems != null ? childItems.getItemWidth() : view.itemWidth;
                view.bindItem(this.data, container, itemWidth);
                return Unit.INSTANCE;
            }
            case 1: {
                LinearLayout container = view.item0Layout;
                InteractiveSnippetDataType6.ContainerData.ContainerChildItems childItems = view.currentItems;
                int itemWidth = childItems != null ? childItems.getItemWidth() : view.itemWidth;
                view.bindItem(this.data, container, itemWidth);
                return Unit.INSTANCE;
            }
            default: {
                LinearLayout container = view.item1Layout;
                InteractiveSnippetDataType6.ContainerData.ContainerChildItems childItems = view.currentItems;
                int itemWidth = childItems != null ? childItems.getItemWidth() : view.itemWidth;
                view.bindItem(this.data, container, itemWidth);
                return Unit.INSTANCE;
            }
        }
    }
}
