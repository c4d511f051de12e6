/*
 * Handles clicks on a type-4 info rail view. Variant 0 reports the right icon's click action to
 * the view's interaction. Any other variant re-dispatches the click to the view's button, so the
 * button's own handler decides what happens.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type4;

import android.view.View;

import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

public final class InfoRailType4ClickListener implements View.OnClickListener {
    // 0 reports a click on the right icon, any other value forwards the click to the button
    public final int variant;
    public final InfoRailType4View snippet;

    public InfoRailType4ClickListener(InfoRailType4View infoRailType4View, int variant) {
        this.variant = variant;
        this.snippet = infoRailType4View;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                InfoRailType4View infoRailType4View = this.snippet;
                InfoRailType4View.InfoRailType4Interaction infoRailType4Interaction = infoRailType4View.getInteraction();
                // Stays null if the current data or its right icon is missing, so the callback
                // still fires, with no action.
                ActionItemData actionItemData = null;
                InfoRailType4Data infoRailType4Data = infoRailType4View.getCurrentData();
                if (infoRailType4Data != null) {
                    IconData rightIcon = infoRailType4Data.getRightIcon();
                    if (rightIcon != null) {
                        actionItemData = rightIcon.getClickAction();
                    } else {
                        actionItemData = null;
                    }
                }
                infoRailType4Interaction.onInfoRailType4RightIconClicked(actionItemData);
                return;
            default:
                // callOnClick runs the button's attached OnClickListener directly, without the
                // click sound or accessibility event that performClick would add, so a click on
                // this area acts like a button press.
                this.snippet.getButtonView().callOnClick();
                return;
        }
    }
}
