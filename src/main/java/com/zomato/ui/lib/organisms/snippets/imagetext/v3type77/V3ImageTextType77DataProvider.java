/*
 * Lazy supplier for a type 77 image-text snippet that decides what object represents a click
 * target. Variant 0 drills into data, then bottom container, then right container, then button, to
 * find a click action. If an action exists there, it returns that button data; otherwise it
 * returns the snippet's whole current data. Every other variant always returns the whole current
 * data. The result type therefore varies between ButtonData and the snippet data class, and
 * callers must check it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type77;

import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

import kotlin.jvm.functions.Function0;

public final class V3ImageTextType77DataProvider implements Function0 {
    public final int variant;
    public final ZV3ImageTextSnippetType77 snippet;

    public V3ImageTextType77DataProvider(ZV3ImageTextSnippetType77 snippet, int variant) {
        this.variant = variant;
        this.snippet = snippet;
    }

    @Override
    public final Object invoke() {

        switch (variant) {
            case 0: {
                ZV3ImageTextSnippetType77 snippet = this.snippet;
                V3ImageTextSnippetDataType77 data = snippet.getCurrentData();
                V3Type77RightContainerData right;
                ButtonData button;
                ActionItemData clickAction;
                // Any null link in the chain leaves clickAction null, which selects the whole-data
                // result below.
                if (data != null) {
                    V3Type77BottomContainerData bottomContainer = data.getBottomContainer();
                    if (bottomContainer != null) {
                        right = bottomContainer.getRightContainer();
                    } else {
                        right = null;
                    }
                    if (right != null) {
                        button = right.getButtonData();
                    } else {
                        button = null;
                    }
                    if (button != null) {
                        clickAction = button.getClickAction();
                    } else {
                        clickAction = null;
                    }
                } else {
                    clickAction = null;
                }
                // Use the right container's button when it carries an action, else the snippet data
                if (clickAction != null) {
                    // The chain is walked a second time to fetch the button itself; if the data
                    // changed between the reads, null can be returned here.
                    V3ImageTextSnippetDataType77 data1 = snippet.getCurrentData();
                    if (data1 != null) {
                        V3Type77BottomContainerData bottomContainer1 = data1.getBottomContainer();
                        if (bottomContainer1 != null) {
                            V3Type77RightContainerData right1 = bottomContainer1.getRightContainer();
                            if (right1 != null) {
                                return right1.getButtonData();
                            }
                        }
                    }
                    return null;
                } else {
                    // Example: a right container button with no click action gives null above, so
                    // the full snippet data is returned instead of the button.
                    return snippet.getCurrentData();
                }
            }
            default: {
                return this.snippet.getCurrentData();
            }
        }
    }
}
