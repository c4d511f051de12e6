/*
 * Dispatches taps on the parts of a type-15 text snippet to its Interaction callbacks, based on
 * the actionType fixed at construction. Types 0, 1 and the default also record the tapped button
 * for analytics, but only when that button's tracking is enabled and an analytics delegate is
 * registered. Some branches pass a click action, others pass the whole current data, and the
 * tooltip branch also passes a loader source id. Type 4 sends nothing itself: it re-dispatches the
 * tap to the tooltip button or to the snippet view. The current data is fetched fresh at each
 * step.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type15;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;
import com.zomato.ui.lib.init.UiLibBridge;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34BottomToolTipData;

public final class TextSnippetType15ClickListener implements View.OnClickListener {
    // Selects which click target of the snippet this listener handles.
    public final int actionType;
    public final ZTextSnippetType15 snippet;

    public TextSnippetType15ClickListener(ZTextSnippetType15 zTextSnippetType15, int actionType) {
        this.actionType = actionType;
        this.snippet = zTextSnippetType15;
    }

    @Override
    public final void onClick(View view) {
        ZTextSnippetType15 zTextSnippetType15 = this.snippet;
        switch (this.actionType) {
            case 0:
                TextSnippetType15Data textSnippetType15Data = zTextSnippetType15.getCurrentData();
                if (textSnippetType15Data != null) {
                    // The title button is checked as BaseTrackingData; if disableClickTracking
                    // returns true, no event is sent, but the interaction below still gets the
                    // tap.
                    BaseTrackingData titleButtonData = textSnippetType15Data.getTitleButtonData();
                    if (titleButtonData != null && !titleButtonData.disableClickTracking()) {
                        if (UiLibBridge.analyticsDelegate != null) {
                            AnalyticsTrackingProvider analyticsProvider = new AnalyticsTrackingProvider();
                            TextSnippetType15Data textSnippetType15Data2 = zTextSnippetType15.getCurrentData();
                            analyticsProvider.trackWithDataProvider(textSnippetType15Data2 != null ? textSnippetType15Data2.getTitleButtonData() : null);
                        }
                    }
                }
                // For the title button, tracking happens before the callback, and the callback
                // receives only the click action, which is null when the data or title button is
                // missing.
                ZTextSnippetType15.Interaction interaction = zTextSnippetType15.getInteraction();
                if (interaction != null) {
                    TextSnippetType15Data textSnippetType15Data3 = zTextSnippetType15.getCurrentData();
                    ButtonData titleButtonData2;
                    interaction.onTextSnippetType15TitleButtonClicked((textSnippetType15Data3 == null || (titleButtonData2 = textSnippetType15Data3.getTitleButtonData()) == null) ? null : titleButtonData2.getClickAction());
                    return;
                }
                return;
            // For the second right button the order is reversed: the interaction sees the tap
            // before tracking runs.
            case 1:
                ZTextSnippetType15.Interaction interaction2 = zTextSnippetType15.getInteraction();
                if (interaction2 != null) {
                    // The whole current data is passed, possibly null, instead of a click action,
                    // so the receiver decides what to do.
                    interaction2.onTextSnippetType15RightButton2Clicked(zTextSnippetType15.getCurrentData());
                }
                TextSnippetType15Data textSnippetType15Data4 = zTextSnippetType15.getCurrentData();
                if (textSnippetType15Data4 != null) {
                    BaseTrackingData rightButton2Data = textSnippetType15Data4.getRightButton2Data();
                    if (rightButton2Data != null && !rightButton2Data.disableClickTracking()) {
                        if (UiLibBridge.analyticsDelegate != null) {
                            AnalyticsTrackingProvider analyticsProvider2 = new AnalyticsTrackingProvider();
                            TextSnippetType15Data textSnippetType15Data5 = zTextSnippetType15.getCurrentData();
                            analyticsProvider2.trackWithDataProvider(textSnippetType15Data5 != null ? textSnippetType15Data5.getRightButton2Data() : null);
                        }
                    }
                }
                return;
            case 2:
                // A tap on the snippet body calls only the interaction and is never tracked.
                ZTextSnippetType15.Interaction interaction3 = zTextSnippetType15.getInteraction();
                if (interaction3 != null) {
                    interaction3.onTextSnippetType15Clicked(zTextSnippetType15.getCurrentData());
                    return;
                }
                return;
            case 3:
                ZTextSnippetType15.Interaction interaction4 = zTextSnippetType15.getInteraction();
                if (interaction4 != null) {
                    TextSnippetType15Data textSnippetType15Data6 = zTextSnippetType15.getCurrentData();
                    V3ImageTextSnippetType34BottomToolTipData bottomToolTipData;
                    ButtonData rightButtonData;
                    // Data, tooltip and right button are checked in turn, so a null at any step
                    // gives a null action.
                    ActionItemData clickAction = (textSnippetType15Data6 == null || (bottomToolTipData = textSnippetType15Data6.getBottomToolTipData()) == null || (rightButtonData = bottomToolTipData.getRightButtonData()) == null) ? null : rightButtonData.getClickAction();
                    TextSnippetType15Data textSnippetType15Data7 = zTextSnippetType15.getCurrentData();
                    // The loader source id is read on its own, so it is sent even when there is no
                    // tooltip action, and it is null only when no data is bound.
                    interaction4.onTextSnippetType15TooltipButtonClicked(clickAction, textSnippetType15Data7 != null ? textSnippetType15Data7.getLoaderSourceId() : null);
                    return;
                }
                return;
            case 4:
                // Forward the click to the tooltip button when it is shown, otherwise to the snippet itself
                View toolTipButton = zTextSnippetType15.getToolTipButton();
                (toolTipButton.getVisibility() == View.VISIBLE ? toolTipButton : zTextSnippetType15).callOnClick();
                // callOnClick calls only the chosen view's own OnClickListener, without the sound
                // or accessibility event that performClick adds; a tooltip that is INVISIBLE or
                // GONE sends the tap to the snippet view.
                return;
            case 5:
                // Bottom button taps pass the button's click action and, unlike the right buttons,
                // are not tracked.
                ZTextSnippetType15.Interaction interaction5 = zTextSnippetType15.getInteraction();
                if (interaction5 != null) {
                    TextSnippetType15Data textSnippetType15Data8 = zTextSnippetType15.getCurrentData();
                    ButtonData bottomButtonData;
                    interaction5.onTextSnippetType15BottomButtonClicked((textSnippetType15Data8 == null || (bottomButtonData = textSnippetType15Data8.getBottomButtonData()) == null) ? null : bottomButtonData.getClickAction());
                    return;
                }
                return;
            // Any actionType outside 0 to 5 is treated as the first right button: the callback
            // gets the whole data, and tracking follows under the same enabled-tracking and
            // delegate checks as type 1.
            default:
                ZTextSnippetType15.Interaction interaction6 = zTextSnippetType15.getInteraction();
                if (interaction6 != null) {
                    interaction6.onTextSnippetType15RightButtonClicked(zTextSnippetType15.getCurrentData());
                }
                TextSnippetType15Data textSnippetType15Data9 = zTextSnippetType15.getCurrentData();
                if (textSnippetType15Data9 != null) {
                    BaseTrackingData rightButtonData2 = textSnippetType15Data9.getRightButtonData();
                    if (rightButtonData2 != null && !rightButtonData2.disableClickTracking()) {
                        if (UiLibBridge.analyticsDelegate != null) {
                            AnalyticsTrackingProvider analyticsProvider3 = new AnalyticsTrackingProvider();
                            TextSnippetType15Data textSnippetType15Data10 = zTextSnippetType15.getCurrentData();
                            analyticsProvider3.trackWithDataProvider(textSnippetType15Data10 != null ? textSnippetType15Data10.getRightButtonData() : null);
                        }
                    }
                }
                return;
        }
    }
}
