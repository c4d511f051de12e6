/*
 * Routes taps on a type-6 text button snippet to one of three interaction callbacks, based on the
 * actionType stored at construction. Type 0 serves the bottom container's right button, type 1 its
 * left button, and any other value the suffix icon of the title. Each branch first records the
 * tapped item for analytics when AtomicLibInit has a host. It then walks the snippet's data down
 * to that item's click action and passes the action, or null, to the matching callback. The data
 * is read at tap time, so taps after a rebind use the new data.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type6;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.init.AtomicLibInit;

public final class TextButtonType6ClickListener implements View.OnClickListener {
    // Selects which click target of the snippet this listener handles.
    public final int actionType;
    public final ZTextButtonSnippetType6 snippet;

    public TextButtonType6ClickListener(ZTextButtonSnippetType6 zTextButtonSnippetType6, int actionType) {
        this.actionType = actionType;
        this.snippet = zTextButtonSnippetType6;
    }

    @Override
    public final void onClick(View view) {
        // Shared by all three branches; each branch assigns it before the callback, and it is null
        // when any link of its data chain is missing.
        ActionItemData clickAction;
        switch (this.actionType) {
            case 0:
                ZTextButtonSnippetType6 zTextButtonSnippetType6 = this.snippet;
                // Tracking is gated on a registered host, not on an interaction, and it runs
                // before the callback; a missing data, container or button passes null to the
                // tracker instead of skipping it.
                if (AtomicLibInit.INSTANCE.getHost() != null) {
                    AnalyticsTrackingProvider analyticsProvider = new AnalyticsTrackingProvider();
                    TextButtonSnippetType6Data textButtonSnippetType6Data = zTextButtonSnippetType6.getData();
                    BottomContainer bottomContainer;
                    // Each link (data, bottom container, right button) is checked and assigned
                    // inside one condition, so a null anywhere short-circuits to null.
                    analyticsProvider.trackWithDataProvider((textButtonSnippetType6Data == null || (bottomContainer = textButtonSnippetType6Data.getBottomContainer()) == null) ? null : bottomContainer.getRightButtonData());
                }
                ZTextButtonSnippetType6Interaction interaction = zTextButtonSnippetType6.getInteraction();
                if (interaction != null) {
                    TextButtonSnippetType6Data textButtonSnippetType6Data2 = zTextButtonSnippetType6.getData();
                    // With no bound data the callback still fires, receiving a null action, so the
                    // host can still react to the tap.
                    if (textButtonSnippetType6Data2 != null) {
                        BottomContainer bottomContainer2 = textButtonSnippetType6Data2.getBottomContainer();
                        ButtonData rightButtonData;
                        clickAction = ((bottomContainer2 == null || (rightButtonData = bottomContainer2.getRightButtonData()) == null) ? null : rightButtonData.getClickAction());
                    } else {
                        clickAction = null;
                    }
                    interaction.onZTextButtonSnippetType6RightButtonClicked(clickAction);
                    return;
                }
                return;
            // Same steps as type 0, but it reads the left button of the bottom container and calls
            // the left-button callback.
            case 1:
                ZTextButtonSnippetType6 zTextButtonSnippetType62 = this.snippet;
                if (AtomicLibInit.INSTANCE.getHost() != null) {
                    AnalyticsTrackingProvider analyticsProvider2 = new AnalyticsTrackingProvider();
                    TextButtonSnippetType6Data textButtonSnippetType6Data3 = zTextButtonSnippetType62.getData();
                    BottomContainer bottomContainer3;
                    analyticsProvider2.trackWithDataProvider((textButtonSnippetType6Data3 == null || (bottomContainer3 = textButtonSnippetType6Data3.getBottomContainer()) == null) ? null : bottomContainer3.getLeftButtonData());
                }
                ZTextButtonSnippetType6Interaction interaction2 = zTextButtonSnippetType62.getInteraction();
                if (interaction2 != null) {
                    TextButtonSnippetType6Data textButtonSnippetType6Data4 = zTextButtonSnippetType62.getData();
                    if (textButtonSnippetType6Data4 != null) {
                        BottomContainer bottomContainer4 = textButtonSnippetType6Data4.getBottomContainer();
                        ButtonData leftButtonData;
                        clickAction = ((bottomContainer4 == null || (leftButtonData = bottomContainer4.getLeftButtonData()) == null) ? null : leftButtonData.getClickAction());
                    } else {
                        clickAction = null;
                    }
                    interaction2.onZTextButtonSnippetType6LeftButtonClicked(clickAction);
                    return;
                }
                return;
            // Every actionType other than 0 and 1, for example 2, is treated as a title tap; both
            // tracking and the action come from the title's suffix icon rather than from a button.
            default:
                ZTextButtonSnippetType6 zTextButtonSnippetType63 = this.snippet;
                if (AtomicLibInit.INSTANCE.getHost() != null) {
                    AnalyticsTrackingProvider analyticsProvider3 = new AnalyticsTrackingProvider();
                    TextButtonSnippetType6Data textButtonSnippetType6Data5 = zTextButtonSnippetType63.getData();
                    TextData titleData;
                    analyticsProvider3.trackWithDataProvider((textButtonSnippetType6Data5 == null || (titleData = textButtonSnippetType6Data5.getTitleData()) == null) ? null : titleData.getSuffixIcon());
                }
                ZTextButtonSnippetType6Interaction interaction3 = zTextButtonSnippetType63.getInteraction();
                if (interaction3 != null) {
                    TextButtonSnippetType6Data textButtonSnippetType6Data6 = zTextButtonSnippetType63.getData();
                    if (textButtonSnippetType6Data6 != null) {
                        TextData titleData2 = textButtonSnippetType6Data6.getTitleData();
                        IconData suffixIcon;
                        // Example: title data is present but has no suffix icon, so clickAction
                        // becomes null and the title callback receives null.
                        clickAction = ((titleData2 == null || (suffixIcon = titleData2.getSuffixIcon()) == null) ? null : suffixIcon.getClickAction());
                    } else {
                        clickAction = null;
                    }
                    interaction3.onZTextButtonSnippetType6TitleClicked(clickAction);
                    return;
                }
                return;
        }
    }
}
