/*
 * Handles a click on an icon view. It first records a snippet click with the icon's tracking data.
 * Then, if an action listener was supplied, it passes that listener the icon's primary click
 * action, followed by its secondary click actions. Both variant branches run the same steps.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.toolbar;

import android.view.View;

import com.calvizo.calvizoCommonsKit.base.data.IconDataV2;
import com.calvizo.calvizoCommonsKit.base.interaction.ActionEventListener;
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper;
import com.calvizo.calvizoCommonsKit.models.SnippetTrackingMeta;

public final class IconClickListener implements View.OnClickListener {
    // Selects which click handler variant this instance runs.
    public final int variant;

    /**
     * Must be non-null, because its tracking data is read on every click before any null check.
     */
    public final IconDataV2 iconData;

    /**
     * May be null; the click is still tracked, but no actions are dispatched.
     */
    public final ActionEventListener actionHandler;

    public IconClickListener(IconDataV2 iconDataV2, ActionEventListener actionEventListener, int variant) {
        this.variant = variant;
        this.iconData = iconDataV2;
        this.actionHandler = actionEventListener;
    }

    @Override
    public final void onClick(View view) {
        ActionEventListener actionEventListener = this.actionHandler;
        IconDataV2 iconData = this.iconData;
        switch (this.variant) {
            case 0: {
                AnalyticsHelper.INSTANCE.trackSnippetClick(
                        new SnippetTrackingMeta(iconData.getIconTrackingData(), null), null);
                // The primary action is dispatched before the list of secondary actions, so
                // handlers see them in that order.
                if (actionEventListener != null) {
                    actionEventListener.handleClickActionEvent(iconData.getClickAction());
                }
                if (actionEventListener != null) {
                    actionEventListener.handleClickActionEvents(iconData.getSecondaryClickActions());
                    return;
                }
                return;
            }
            // Every variant number other than 0 takes the same path as variant 0.
            default: {
                AnalyticsHelper.INSTANCE.trackSnippetClick(
                        new SnippetTrackingMeta(iconData.getIconTrackingData(), null), null);
                if (actionEventListener != null) {
                    actionEventListener.handleClickActionEvent(iconData.getClickAction());
                }
                if (actionEventListener != null) {
                    actionEventListener.handleClickActionEvents(iconData.getSecondaryClickActions());
                    return;
                }
                return;
            }
        }
    }
}
