/*
 * Click listener for a type 6 text snippet that either toggles its expandable description or
 * forwards the bottom right button's click action. Mode 0 flips the expanded flag on the current
 * data, re-renders the description with the new flag and then notifies the snippet's Interaction.
 * Other modes track the right button and then pass its click action to the Interaction. The
 * snippet's getCurrentData is called afresh at each step rather than cached, so each step sees the
 * data bound at that moment.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.init.UiLibBridge;

public final class ZTextSnippetType6ClickHandler implements View.OnClickListener {
    // 0 toggles the expandable text, anything else handles the bottom right button.
    public final int mode;
    public final ZTextSnippetType6 snippet;

    public ZTextSnippetType6ClickHandler(ZTextSnippetType6 zTextSnippetType6, int mode) {
        this.mode = mode;
        this.snippet = zTextSnippetType6;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                {
                    ZTextSnippetType6 zTextSnippetType6 = this.snippet;
                    ZTextSnippetType6Data zTextSnippetType6Data = zTextSnippetType6.getCurrentData();
                    if (zTextSnippetType6Data != null) {
                        // The flag lives on the data object, so the expanded state follows the
                        // data rather than the view; with no data there is nothing to flip.
                        zTextSnippetType6Data.setExpanded(!zTextSnippetType6Data.isExpanded());
                    }
                    ZTextSnippetType6Data zTextSnippetType6Data2 = zTextSnippetType6.getCurrentData();
                    if (zTextSnippetType6Data2 != null) {
                        boolean expanded = zTextSnippetType6Data2.isExpanded();
                        ZTextSnippetType6Data zTextSnippetType6Data3 = zTextSnippetType6.getCurrentData();
                        // Rendering reads the flag just written, so a collapsed description
                        // (false) is drawn expanded (true) after one click and collapsed again
                        // after the next.
                        zTextSnippetType6.renderExpandableText(zTextSnippetType6Data3 != null ? zTextSnippetType6Data3.getExpandableDescription() : null, expanded);
                    }
                    ZTextSnippetType6.Interaction interaction = zTextSnippetType6.getInteraction();
                    if (interaction != null) {
                        // The Interaction is told after rendering and receives the whole data,
                        // with its expanded flag already updated.
                        interaction.onExpandableTextClicked(zTextSnippetType6.getCurrentData());
                    }
                    return;
                }
            default:
                {
                    ZTextSnippetType6 zTextSnippetType6 = this.snippet;
                    ZTextSnippetType6Data zTextSnippetType6Data = zTextSnippetType6.getCurrentData();
                    if (zTextSnippetType6Data != null) {
                        ZTextSnippetType6BottomContainer bottomContainer = zTextSnippetType6Data.getBottomContainer();
                        if (bottomContainer != null) {
                            ButtonData rightButtonData = bottomContainer.getRightButtonData();
                            if (rightButtonData != null) {
                                ActionItemData clickAction = rightButtonData.getClickAction();
                                // The branch needs the full chain of data, bottom container, right
                                // button and click action to be non-null; if any link is missing
                                // the click is ignored, with no tracking and no callback.
                                if (clickAction != null) {
                                    if (UiLibBridge.dataTrackerObserver != null) {
                                        AnalyticsTrackingProvider provider = new AnalyticsTrackingProvider();
                                        ZTextSnippetType6Data zTextSnippetType6Data2 = zTextSnippetType6.getCurrentData();
                                        ZTextSnippetType6BottomContainer bottomContainer2;
                                        ButtonData rightButtonData2;
                                        if (zTextSnippetType6Data2 != null && (bottomContainer2 = zTextSnippetType6Data2.getBottomContainer()) != null) {
                                            rightButtonData2 = bottomContainer2.getRightButtonData();
                                        } else {
                                            rightButtonData2 = null;
                                        }
                                        // Tracking happens before the Interaction callback and
                                        // uses the whole right button data, looked up again from
                                        // the current data.
                                        provider.trackWithDataProvider(rightButtonData2);
                                    }
                                    ZTextSnippetType6.Interaction interaction = zTextSnippetType6.getInteraction();
                                    if (interaction != null) {
                                        interaction.onZTextSnippetType6ButtonClicked(clickAction);
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
        }
    }
}
