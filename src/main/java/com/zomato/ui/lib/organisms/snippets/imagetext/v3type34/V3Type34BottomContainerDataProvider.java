/*
 * Supplies the current data of a type 34 bottom-container item view on demand as a Kotlin
 * Function0, reading it at each invoke so callers see the latest binding. Every kind returns the
 * same value, and the kind only picks which switch branch runs.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34;

import kotlin.jvm.functions.Function0;

public final class V3Type34BottomContainerDataProvider implements Function0 {
    public final int kind;
    public final V3ImageTextType34BottomContainerItemView itemView;

    public V3Type34BottomContainerDataProvider(V3ImageTextType34BottomContainerItemView v3ImageTextType34BottomContainerItemView, int kind) {
        this.kind = kind;
        this.itemView = v3ImageTextType34BottomContainerItemView;
    }

    @Override
    public final Object invoke() {
        V3ImageTextType34BottomContainerItemView v3ImageTextType34BottomContainerItemView = this.itemView;
        switch (this.kind) {
            case 0:
                return v3ImageTextType34BottomContainerItemView.getCurrentData();
            default:
                return v3ImageTextType34BottomContainerItemView.getCurrentData();
        }
    }
}
