/*
 * Handles taps on four parts of a type 29 image-text snippet, chosen by the kind given at
 * construction: 0 and 1 for the bottom container's first and second buttons, 2 for the top
 * container icon, and any other value for the right icon. The button and right-icon cases first
 * pass the tapped item's click action to the snippet's applyUpdateSnippetAction and then notify
 * the interaction. As a result, the snippet applies its own update even when no interaction is
 * set. The top icon case only notifies the interaction. Data is read from the snippet on each tap,
 * not kept by the listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.init.providers.TrackingProvider;

public final class ImageTextType29ClickListener implements View.OnClickListener {
    public final int kind;
    public final ZV3ImageTextSnippetType29 snippet;

    public ImageTextType29ClickListener(
            ZV3ImageTextSnippetType29 snippet, int kind) {
        this.kind = kind;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                ZV3ImageTextSnippetType29 snippetView = this.snippet;
                V3ImageTextSnippetDataType29 snippetData = snippetView.getSnippetData();
                V3ImageTextSnippetDataType29.BottomContainer bottomContainer;
                ButtonData button;
                // Missing data or a missing bottom container gives a null button, so
                // applyUpdateSnippetAction gets a null action and the listener gets a null button.
                if (snippetData != null
                        && (bottomContainer = snippetData.getBottomContainer()) != null) {
                    button = bottomContainer.getButton();
                } else {
                    button = null;
                }
                snippetView.applyUpdateSnippetAction(
                        button != null ? button.getClickAction() : null);
                ZV3ImageTextSnippetType29.InteractionListener interactionListener =
                        snippetView.getInteraction();
                if (interactionListener != null) {
                    // The listener receives the whole ButtonData, not just its click action.
                    interactionListener.onV3ImageTextSnippetType29BottomButtonClicked(button);
                }
                break;
            }
            case 1: {
                ZV3ImageTextSnippetType29 snippetView = this.snippet;
                V3ImageTextSnippetDataType29 snippetData = snippetView.getSnippetData();
                V3ImageTextSnippetDataType29.BottomContainer bottomContainer;
                ButtonData button2;
                if (snippetData != null
                        && (bottomContainer = snippetData.getBottomContainer()) != null) {
                    // This mirrors case 0 but reads button2. Both buttons report through the same
                    // bottom-button callback, so the listener must tell them apart by the
                    // ButtonData passed in.
                    button2 = bottomContainer.getButton2();
                } else {
                    button2 = null;
                }
                snippetView.applyUpdateSnippetAction(
                        button2 != null ? button2.getClickAction() : null);
                ZV3ImageTextSnippetType29.InteractionListener interactionListener =
                        snippetView.getInteraction();
                if (interactionListener != null) {
                    interactionListener.onV3ImageTextSnippetType29BottomButtonClicked(button2);
                }
                break;
            }
            case 2: {
                ZV3ImageTextSnippetType29 snippetView = this.snippet;
                // Unlike the other cases, nothing is applied on the snippet here; the interaction
                // is fetched first, and the data is read only when an interaction exists.
                ZV3ImageTextSnippetType29.InteractionListener interactionListener =
                        snippetView.getInteraction();
                if (interactionListener != null) {
                    V3ImageTextSnippetDataType29 snippetData = snippetView.getSnippetData();
                    V3ImageTextSnippetDataType29.TopContainer topContainer;
                    IconData iconData;
                    if (snippetData != null
                            && (topContainer = snippetData.getTopContainer()) != null) {
                        iconData = topContainer.getIcon();
                    } else {
                        iconData = null;
                    }
                    // This shares the icon callback with the right icon case, so the IconData
                    // passed is what separates a top icon tap from a right icon tap.
                    interactionListener.onV3ImageTextSnippetType29IconClicked(iconData);
                }
                break;
            }
            default: {
                ZV3ImageTextSnippetType29 snippetView = this.snippet;
                V3ImageTextSnippetDataType29 snippetData = snippetView.getSnippetData();
                IconData rightIcon;
                if (snippetData != null) {
                    rightIcon = snippetData.getRightIcon();
                } else {
                    rightIcon = null;
                }
                // The right icon's click action goes to the snippet before any tracking or
                // listener callback.
                snippetView.applyUpdateSnippetAction(
                        rightIcon != null ? rightIcon.getClickAction() : null);
                AtomicLibInit.INSTANCE.getClass();
                // createTrackingProvider may return null, which skips tracking. The result is cast
                // to AnalyticsTrackingProvider, so a provider of another type would throw
                // ClassCastException.
                TrackingProvider trackingProvider =
                        AtomicLibInit.createTrackingProvider();
                if (trackingProvider != null) {
                    // The data is read again from the snippet instead of reusing snippetData.
                    V3ImageTextSnippetDataType29 trackedData = snippetView.getSnippetData();
                    IconData trackedIcon = trackedData != null ? trackedData.getRightIcon() : null;
                    ((AnalyticsTrackingProvider) trackingProvider).trackWithDataProvider(trackedIcon);
                }
                ZV3ImageTextSnippetType29.InteractionListener interactionListener =
                        snippetView.getInteraction();
                if (interactionListener != null) {
                    V3ImageTextSnippetDataType29 currentData = snippetView.getSnippetData();
                    interactionListener.onV3ImageTextSnippetType29IconClicked(
                            currentData != null ? currentData.getRightIcon() : null);
                }
                TrackingProvider secondTrackingProvider =
                        AtomicLibInit.createTrackingProvider();
                if (secondTrackingProvider != null) {
                    V3ImageTextSnippetDataType29 trackedData = snippetView.getSnippetData();
                    IconData trackedIcon = trackedData != null ? trackedData.getRightIcon() : null;
                    ((AnalyticsTrackingProvider) secondTrackingProvider).trackWithDataProvider(trackedIcon);
                }
                if (interactionListener != null) {
                    V3ImageTextSnippetDataType29 currentData = snippetView.getSnippetData();
                    interactionListener.onV3ImageTextSnippetType29IconClicked(
                            currentData != null ? currentData.getRightIcon() : null);
                }
                break;
            }
        }
    }
}
