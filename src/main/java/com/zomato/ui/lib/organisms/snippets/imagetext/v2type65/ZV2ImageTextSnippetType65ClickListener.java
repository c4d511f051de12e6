/*
 * Handles clicks for a ZV2ImageTextSnippetType65 view. One listener class serves three click
 * targets, and the index given at construction picks which one. Each branch reads the snippet's
 * current data at click time and walks down nullable containers to find a click action. It then
 * hands that action to the snippet's Interaction, and does nothing more in that branch if no
 * Interaction is set. Index 1 also reports a tracking event through the UI library bridge, and it
 * does so even when no Interaction is attached.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.snippets.BaseSnippetData;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;
import com.zomato.ui.atomiclib.uitracking.TrackingData;
import com.zomato.ui.lib.init.UiLibBridge;

import java.util.List;

public final class ZV2ImageTextSnippetType65ClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. 0 handles the snippet body, 1 handles the bottom container's
     * end button, and any other value, negatives included, handles the top container's button.
     */
    public final int index;
    /**
     * The snippet whose data and Interaction are read again on every click, so data bound after
     * this listener was created is still used.
     */
    public final ZV2ImageTextSnippetType65 snippet;

    public ZV2ImageTextSnippetType65ClickListener(ZV2ImageTextSnippetType65 zV2ImageTextSnippetType65, int it) {
        this.index = it;
        this.snippet = zV2ImageTextSnippetType65;
    }

    @Override
    public final void onClick(View view) {
        ZV2ImageTextSnippetType65 snippet = this.snippet;
        switch (this.index) {
            case 0:
                ZV2ImageTextSnippetType65.Interaction interaction = snippet.getInteraction();
                if (interaction != null) {
                    // If any level is missing, the action is null, yet the callback still fires.
                    // The data passed with it may itself be null.
                    ZV2ImageTextSnippetType65Data zV2ImageTextSnippetType65Data = snippet.getCurrentData();
                    ActionItemData snippetClickAction = null;
                    if (zV2ImageTextSnippetType65Data != null) {
                        snippetClickAction = zV2ImageTextSnippetType65Data.getClickAction();
                    }
                    interaction.onV2ImageTextSnippetType65Clicked(snippetClickAction, snippet.getCurrentData());
                    return;
                }
                return;
            case 1:
                ZV2ImageTextSnippetType65.Interaction interaction2 = snippet.getInteraction();
                if (interaction2 != null) {
                    ZV2ImageTextSnippetType65Data zV2ImageTextSnippetType65Data2 = snippet.getCurrentData();
                    ActionItemData clickAction = null;
                    if (zV2ImageTextSnippetType65Data2 != null) {
                        // The end button's action is reached through the bottom container. A null
                        // at the data, container or button level leaves the action null, which
                        // triggers the fallback below.
                        BottomContainer bottomContainer = zV2ImageTextSnippetType65Data2.getBottomContainer();
                        if (bottomContainer != null) {
                            ButtonData endButton = bottomContainer.getEndButtonData();
                            if (endButton != null) {
                                clickAction = endButton.getClickAction();
                            }
                        }
                    }
                    // Falls back to the snippet's own action when the end button has none
                    if (clickAction == null) {
                        ZV2ImageTextSnippetType65Data zV2ImageTextSnippetType65Data3 = snippet.getCurrentData();
                        if (zV2ImageTextSnippetType65Data3 != null) {
                            clickAction = zV2ImageTextSnippetType65Data3.getClickAction();
                        } else {
                            clickAction = null;
                        }
                    }
                    // Example: if the end button exists but has no click action, the action passed
                    // here is the snippet-level click action from the fallback above.
                    interaction2.onV2ImageTextSnippetType65ButtonClicked(clickAction, snippet.getCurrentData());
                }
                // Tracking runs after the Interaction callback and apart from it, so it happens
                // even when no Interaction is set.
                ZV2ImageTextSnippetType65Data zV2ImageTextSnippetType65Data4 = snippet.getCurrentData();
                List<TrackingData> trackingDataList = null;
                if (zV2ImageTextSnippetType65Data4 != null) {
                    BottomContainer bottomContainer2 = zV2ImageTextSnippetType65Data4.getBottomContainer();
                    if (bottomContainer2 != null) {
                        BaseTrackingData endButtonData = bottomContainer2.getEndButtonData();
                        if (endButtonData != null) {
                            trackingDataList = endButtonData.getTrackingDataList();
                        }
                    }
                }
                // The end button is tracked when it carries a tracking list. Otherwise, including
                // when the bottom container or end button is absent, the whole snippet data is
                // tracked. The same end-button object serves here as both tracking data and
                // snippet data.
                BaseSnippetData baseSnippetData = null;
                if (trackingDataList != null) {
                    ZV2ImageTextSnippetType65Data zV2ImageTextSnippetType65Data5 = snippet.getCurrentData();
                    if (zV2ImageTextSnippetType65Data5 != null) {
                        BottomContainer bottomContainer3 = zV2ImageTextSnippetType65Data5.getBottomContainer();
                        if (bottomContainer3 != null) {
                            baseSnippetData = bottomContainer3.getEndButtonData();
                        }
                    }
                } else {
                    baseSnippetData = snippet.getCurrentData();
                }
                // A tracking call is made only when the bridge has a delegate. Otherwise the click
                // reaches the Interaction alone.
                if (UiLibBridge.INSTANCE.getDelegate() != null) {
                    new AnalyticsTrackingProvider().trackWithDataProvider(baseSnippetData);
                }
                return;
            default:
                ZV2ImageTextSnippetType65.Interaction interaction3 = snippet.getInteraction();
                if (interaction3 != null) {
                    ZV2ImageTextSnippetType65Data zV2ImageTextSnippetType65Data6 = snippet.getCurrentData();
                    ActionItemData topClickAction = null;
                    if (zV2ImageTextSnippetType65Data6 != null) {
                        TopContainer topContainer = zV2ImageTextSnippetType65Data6.getTopContainer();
                        if (topContainer != null) {
                            ButtonData button = topContainer.getButton();
                            if (button != null) {
                                topClickAction = button.getClickAction();
                            }
                        }
                    }
                    // Unlike the other branches, this one passes no snippet data with the top
                    // button's action and does not fall back to the snippet's own click action.
                    interaction3.onV2ImageTextSnippetType65ButtonClicked(topClickAction, null);
                    return;
                }
                return;
        }
    }
}
