/*
 * Supplies, on demand as a Kotlin Function0, an object taken from a v2 type-14 snippet's data.
 * Kind 0 returns the button. Other kinds return the object to track, choosing between tag and
 * button by the same rule that V2Type14ClickListener kind 2 uses to pick a click action. The data
 * field is read on each invoke, so results follow the latest bind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type14;

import com.zomato.ui.atomiclib.data.TagData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;

import kotlin.jvm.functions.Function0;

public final class V2Type14ActionDataProvider implements Function0 {
    public final int kind;
    public final ZV2ImageTextSnippetType14 snippet;

    public V2Type14ActionDataProvider(ZV2ImageTextSnippetType14 zV2ImageTextSnippetType14, int kind) {
        this.kind = kind;
        this.snippet = zV2ImageTextSnippetType14;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                V2ImageTextSnippetDataType14 v2ImageTextSnippetDataType14 = this.snippet.data;
                // This returns null when the snippet has no data or the data has no button.
                return v2ImageTextSnippetDataType14 != null ? v2ImageTextSnippetDataType14.getButton() : null;
            default:
                ZV2ImageTextSnippetType14 zV2ImageTextSnippetType14 = this.snippet;
                V2ImageTextSnippetDataType14 v2ImageTextSnippetDataType14_ = zV2ImageTextSnippetType14.data;
                ActionItemData clickAction = null;
                BaseTrackingData trackingData = null;
                // clickAction stays null when the data, its tag or the tag's action is missing.
                if (v2ImageTextSnippetDataType14_ != null) {
                    TagData tagData = v2ImageTextSnippetDataType14_.getTagData();
                    clickAction = tagData != null ? tagData.getClickAction() : null;
                }
                V2ImageTextSnippetDataType14 v2ImageTextSnippetDataType14__ = zV2ImageTextSnippetType14.data;
                // The tag is tracked when it carries an action, otherwise the button
                if (clickAction != null) {
                    if (v2ImageTextSnippetDataType14__ != null) {
                        trackingData = v2ImageTextSnippetDataType14__.getTagData();
                    }
                } else if (v2ImageTextSnippetDataType14__ != null) {
                    trackingData = v2ImageTextSnippetDataType14__.getButton();
                }
                // Both TagData and ButtonData are returned as BaseTrackingData. For example, a tag
                // with an action returns the tag. A tag without an action plus a button returns
                // the button. Null data returns null.
                return trackingData;
        }
    }
}
