/*
 * Routes taps on a type-40 image-text snippet to the snippet's interaction callback, choosing the
 * branch by a click type fixed at construction. Type 0 reports a tap on the whole snippet along
 * with its snippet data. Types 1 and 2, and any other value, report a button tap, passing the
 * click action and button data read from the bottom container's button1, main button or button2.
 * All data is read from the snippet at click time, not captured when the listener is built, and
 * nothing happens when the snippet has no interaction set.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type40;

import android.view.View;

import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class V2ImageTextType40ClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the whole snippet, 1 for button1, 2 for the bottom
     * container's main button, and any other value for button2.
     */
    public final int clickType;
    public final ZV2ImageTextSnippetType40 snippet;

    public V2ImageTextType40ClickListener(ZV2ImageTextSnippetType40 zV2ImageTextSnippetType40, int clickType) {
        this.clickType = clickType;
        this.snippet = zV2ImageTextSnippetType40;
    }

    @Override
    public final void onClick(View view) {
        ZV2ImageTextSnippetType40 zV2ImageTextSnippetType40;
        V2ImageTextSnippetDataType40.BottomContainerData bottomContainer;
        V2ImageTextSnippetDataType40.BottomContainerData bottomContainer2;
        ButtonData button1Data;
        ButtonData buttonData2;
        ButtonData button2Data;
        // Starts null and is set only when both the snippet data and its bottom container exist,
        // so a missing container reports a null button to the callback; only one case runs per
        // tap, so the cases can share this variable.
        ButtonData buttonData = null;
        switch (this.clickType) {
            case 0:
                zV2ImageTextSnippetType40 = this.snippet;
                V2ImageTextType40ClickCallback v2ImageTextType40ClickCallback = zV2ImageTextSnippetType40.getInteraction();
                if (v2ImageTextType40ClickCallback != null) {
                    v2ImageTextType40ClickCallback.onZV2ImageTextSnippetType40Clicked(zV2ImageTextSnippetType40, zV2ImageTextSnippetType40.getSnippetData());
                    return;
                }
                return;
            case 1:
                zV2ImageTextSnippetType40 = this.snippet;
                V2ImageTextType40ClickCallback v2ImageTextType40ClickCallback2 = zV2ImageTextSnippetType40.getInteraction();
                if (v2ImageTextType40ClickCallback2 != null) {
                    V2ImageTextSnippetDataType40 v2ImageTextSnippetDataType40 = zV2ImageTextSnippetType40.getSnippetData();
                    // Each link of the chain (snippet data, bottom container, button1) is
                    // null-checked in turn, and a null anywhere yields a null click action; the
                    // callback may therefore get a null action alongside a non-null button when
                    // that button has no click action.
                    ActionItemData clickAction = (v2ImageTextSnippetDataType40 == null || (bottomContainer = v2ImageTextSnippetDataType40.getBottomContainer()) == null || (button1Data = bottomContainer.getButton1Data()) == null) ? null : button1Data.getClickAction();
                    V2ImageTextSnippetDataType40 v2ImageTextSnippetDataType402 = zV2ImageTextSnippetType40.getSnippetData();
                    if (!(v2ImageTextSnippetDataType402 == null || (bottomContainer2 = v2ImageTextSnippetDataType402.getBottomContainer()) == null)) {
                        buttonData = bottomContainer2.getButton1Data();
                    }
                    v2ImageTextType40ClickCallback2.onZV2ImageTextSnippetType40ButtonClicked(clickAction, buttonData);
                    return;
                }
                return;
            case 2:
                zV2ImageTextSnippetType40 = this.snippet;
                V2ImageTextType40ClickCallback v2ImageTextType40ClickCallback3 = zV2ImageTextSnippetType40.getInteraction();
                if (v2ImageTextType40ClickCallback3 != null) {
                    V2ImageTextSnippetDataType40 v2ImageTextSnippetDataType403 = zV2ImageTextSnippetType40.getSnippetData();
                    // Same lookup as type 1 but on getButtonData, e.g. a container holding
                    // buttonData but no button1Data still reaches the callback here with that
                    // button's action.
                    ActionItemData clickAction2 = (v2ImageTextSnippetDataType403 == null || (bottomContainer = v2ImageTextSnippetDataType403.getBottomContainer()) == null || (buttonData2 = bottomContainer.getButtonData()) == null) ? null : buttonData2.getClickAction();
                    V2ImageTextSnippetDataType40 v2ImageTextSnippetDataType404 = zV2ImageTextSnippetType40.getSnippetData();
                    if (!(v2ImageTextSnippetDataType404 == null || (bottomContainer2 = v2ImageTextSnippetDataType404.getBottomContainer()) == null)) {
                        buttonData = bottomContainer2.getButtonData();
                    }
                    v2ImageTextType40ClickCallback3.onZV2ImageTextSnippetType40ButtonClicked(clickAction2, buttonData);
                    return;
                }
                return;
            // Catches every click type other than 0, 1 and 2, so a value such as 5 is handled as a
            // button2 tap rather than ignored.
            default:
                zV2ImageTextSnippetType40 = this.snippet;
                V2ImageTextType40ClickCallback v2ImageTextType40ClickCallback4 = zV2ImageTextSnippetType40.getInteraction();
                if (v2ImageTextType40ClickCallback4 != null) {
                    V2ImageTextSnippetDataType40 v2ImageTextSnippetDataType405 = zV2ImageTextSnippetType40.getSnippetData();
                    ActionItemData clickAction3 = (v2ImageTextSnippetDataType405 == null || (bottomContainer = v2ImageTextSnippetDataType405.getBottomContainer()) == null || (button2Data = bottomContainer.getButton2Data()) == null) ? null : button2Data.getClickAction();
                    V2ImageTextSnippetDataType40 v2ImageTextSnippetDataType406 = zV2ImageTextSnippetType40.getSnippetData();
                    if (!(v2ImageTextSnippetDataType406 == null || (bottomContainer2 = v2ImageTextSnippetDataType406.getBottomContainer()) == null)) {
                        buttonData = bottomContainer2.getButton2Data();
                    }
                    v2ImageTextType40ClickCallback4.onZV2ImageTextSnippetType40ButtonClicked(clickAction3, buttonData);
                    return;
                }
                return;
        }
    }
}
