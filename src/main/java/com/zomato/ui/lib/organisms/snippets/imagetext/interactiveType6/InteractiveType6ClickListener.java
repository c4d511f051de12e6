/*
 * One click handler class serves several views of an InteractiveSnippetType6View, and the int kind
 * chosen at construction selects what onClick does. Kind 0 handles the toggle switch: it plays
 * haptic feedback, then either forwards the switch's click action to the view's interaction
 * listener or, if the switch data holds no action, flips the switch through toggle(). Any other
 * kind reports a click on the view's currently bound child items, passing their click action (or
 * null) together with the snippet data. Data and listener are read from the view at click time, so
 * the handler reflects whatever was bound last.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6;

import android.view.HapticFeedbackConstants;
import android.view.View;

import com.zomato.ui.atomiclib.data.action.ActionItemData;

public final class InteractiveType6ClickListener implements android.view.View.OnClickListener {
    public final InteractiveSnippetType6View snippetView;
    /**
     * Selects the branch in onClick: 0 for the switch, anything else for the item container, where
     * 1 and the default branch behave identically.
     */
    public final int kind;

    public InteractiveType6ClickListener(InteractiveSnippetType6View interactiveSnippetType6View, int kind) {
        this.kind = kind;
        this.snippetView = interactiveSnippetType6View;
    }

    @Override
    public final void onClick(View view) {
        InteractiveSnippetType6View interactiveSnippetType6View = this.snippetView;
        switch (this.kind) {
            case 0:
                // FLAG_IGNORE_GLOBAL_SETTING makes the feedback play even when haptic feedback is
                // switched off in the system settings.
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                InteractiveSnippetDataType6 interactiveSnippetDataType6 = interactiveSnippetType6View.getSnippetData();
                InteractiveSnippetDataType6.ToggleSwitchData switchData = interactiveSnippetDataType6 != null ? interactiveSnippetDataType6.getSwitchData() : null;
                ActionItemData clickAction = switchData != null ? switchData.getClickAction() : null;
                // When an action exists but no listener is set, the click does nothing at all: the
                // switch is not toggled locally either.
                if (clickAction != null) {
                    InteractiveSnippetType6View.InteractionListener interactionListener2 = interactiveSnippetType6View.getInteraction();
                    if (interactionListener2 != null) {
                        // The action is looked up again through the same getter chain instead of
                        // reusing clickAction, so the listener receives whatever the snippet data
                        // holds at this moment.
                        InteractiveSnippetDataType6 interactiveSnippetDataType63 = interactiveSnippetType6View.getSnippetData();
                        ActionItemData toggleClickAction = null;
                        if (interactiveSnippetDataType63 != null) {
                            InteractiveSnippetDataType6.ToggleSwitchData switchData2 = interactiveSnippetDataType63.getSwitchData();
                            if (switchData2 != null) {
                                toggleClickAction = switchData2.getClickAction();
                            }
                        }
                        interactionListener2.onInteractiveSnippetType6ToggleClicked(toggleClickAction, interactiveSnippetType6View.getSnippetData());
                        return;
                    }
                    return;
                }
                // Without a click action the switch is toggled locally
                interactiveSnippetType6View.toggle();
                return;
            case 1:
                InteractiveSnippetType6View.InteractionListener interactionListener3 = interactiveSnippetType6View.getInteraction();
                if (interactionListener3 != null) {
                    InteractiveSnippetDataType6.ContainerData.ContainerChildItems childItems = interactiveSnippetType6View.currentItems;
                    // childItems is null when no items are bound; the listener then receives a
                    // null action but still gets the snippet data.
                    interactionListener3.onInteractiveSnippetType6ItemClicked(childItems != null ? childItems.getClickAction() : null, interactiveSnippetType6View.getSnippetData());
                    return;
                }
                return;
            default:
                InteractiveSnippetType6View.InteractionListener interactionListener4 = interactiveSnippetType6View.getInteraction();
                if (interactionListener4 != null) {
                    InteractiveSnippetDataType6.ContainerData.ContainerChildItems childItems2 = interactiveSnippetType6View.currentItems;
                    interactionListener4.onInteractiveSnippetType6ItemClicked(childItems2 != null ? childItems2.getClickAction() : null, interactiveSnippetType6View.getSnippetData());
                    return;
                }
                return;
        }
    }
}
