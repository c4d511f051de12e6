/*
 * Handles clicks on a text tag item, with the type choosing the target. Type 0 is the tag itself,
 * 1 is its bottom container, and any other value is the bottom container's right icon. Data is
 * read from the view holder on every click, and each branch does nothing harmful when no data is
 * bound.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer;

import android.view.View;

import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.lib.data.listing.TextTagItemData;

import kotlin.text.StringsKt;

public final class TextTagClickListener implements View.OnClickListener {
    public final TextTagItemViewRenderer.TextTagViewHolder viewHolder;
    public final int type;

    public TextTagClickListener(TextTagItemViewRenderer.TextTagViewHolder textTagViewHolder, int i) {
        this.type = i;
        this.viewHolder = textTagViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TextTagItemViewRenderer.TextTagViewHolder textTagViewHolder = this.viewHolder;
                TextTagItemData data = textTagViewHolder.getData();
                if (data != null) {
                    ActionItemData actionItemData = data.getActionItemData();
                    // Action types are compared case-sensitively (ignoreCase false) with a
                    // null-safe equals, so a missing action or action type matches none of the
                    // three strings. Only "toggle_app_appearance" changes anything: it sets the
                    // tag's id to "theme_switch". The two tooltip types leave the data unchanged.
                    if (StringsKt.equals(actionItemData != null ? actionItemData.getActionType() : null, "tooltip", false)) {
                        data.getActionItemData();
                    } else {
                        ActionItemData actionItemData2 = data.getActionItemData();
                        if (StringsKt.equals(actionItemData2 != null ? actionItemData2.getActionType() : null, "show_generic_tooltip", false)) {
                            data.getActionItemData();
                        } else {
                            ActionItemData actionItemData3 = data.getActionItemData();
                            if (StringsKt.equals(actionItemData3 != null ? actionItemData3.getActionType() : null, "toggle_app_appearance", false)) {
                                TextTagItemData data4 = textTagViewHolder.getData();
                                if (data4 != null) {
                                    data4.setId("theme_switch");
                                }
                            }
                        }
                    }
                }
                return;
            case 1:
                TextTagItemViewRenderer.TextTagViewHolder textTagViewHolder2 = this.viewHolder;
                TextTagItemData data5 = textTagViewHolder2.getData();
                // A missing item or bottom container makes this branch a no-op.
                if (data5 != null) {
                    TextTagItemData.BottomContainer bottomContainerData = data5.getBottomContainerData();
                    if (bottomContainerData != null) {
                        bottomContainerData.getClickAction();
                    }
                }
                return;
            default:
                TextTagItemViewRenderer.TextTagViewHolder textTagViewHolder3 = this.viewHolder;
                TextTagItemData data6 = textTagViewHolder3.getData();
                TextTagItemData.BottomContainer bottomContainerData2;
                IconData rightIcon;
                ActionItemData clickAction;
                // Each missing step (no data, no bottom container, no right icon) collapses to a
                // null click action. That case is treated the same as an icon that exists but has
                // no action.
                if (data6 != null && (bottomContainerData2 = data6.getBottomContainerData()) != null
                        && (rightIcon = bottomContainerData2.getRightIcon()) != null) {
                    clickAction = rightIcon.getClickAction();
                } else {
                    clickAction = null;
                }
                // Without an action, the right icon views are set to GONE, so they stop taking
                // layout space. With an action, a click changes nothing here.
                if (clickAction == null) {
                    View rightIconView = textTagViewHolder3.getRightIconView();
                    // Each view is checked on its own, so a missing icon view does not stop the
                    // bottom right icon being hidden.
                    if (rightIconView != null) {
                        rightIconView.setVisibility(View.GONE);
                    }
                    View bottomRightIconView = textTagViewHolder3.getBottomRightIconView();
                    if (bottomRightIconView != null) {
                        bottomRightIconView.setVisibility(View.GONE);
                    }
                }
                return;
        }
    }
}
