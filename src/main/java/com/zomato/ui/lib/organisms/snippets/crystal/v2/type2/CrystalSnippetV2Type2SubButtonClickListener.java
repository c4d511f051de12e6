/*
 * Handles clicks on the left, right and bottom sub-buttons of a v2 type-2 crystal snippet, chosen
 * by an action code: 0 is left, 1 is right, and any other value is bottom. Each path reads the
 * snippet's current data at click time and forwards the chosen button's click action through the
 * single onCrystalSnippetV2Type2Clicked callback. Only the bottom path also sends a tracking
 * event. The paths differ in when they skip the callback, as noted on each.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.init.UiLibBridge;
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2;

/**
 * A single class serves all three sub-buttons; the code chosen at construction decides which
 * button's data is read.
 */
public final class CrystalSnippetV2Type2SubButtonClickListener implements View.OnClickListener {
    public final int actionType;
    public final CrystalSnippetV2Type2 snippet;

    public CrystalSnippetV2Type2SubButtonClickListener(CrystalSnippetV2Type2 crystalSnippetV2Type2, int actionType) {
        this.actionType = actionType;
        this.snippet = crystalSnippetV2Type2;
    }

    @Override
    public final void onClick(View view) {
        ButtonData bottomButton;
        ActionItemData clickAction;
        ActionItemData clickAction2;
        ActionItemData actionItemData = null;
        CrystalSnippetV2Type2 crystalSnippetV2Type2 = this.snippet;
        switch (this.actionType) {
            // Needs both the data and the interaction. Once both exist, the callback fires even
            // when the left button or its action is missing, and it then receives null.
            case 0:
                CrystalSnippetDataType2 crystalSnippetDataType2 = crystalSnippetV2Type2.getData();
                if (crystalSnippetDataType2 != null) {
                    CrystalSnippetV2Type2Interaction crystalSnippetV2Type2Interaction = crystalSnippetV2Type2.getInteraction();
                    if (crystalSnippetV2Type2Interaction != null) {
                        ButtonData leftButton = crystalSnippetDataType2.getLeftButton();
                        if (!(leftButton == null || (clickAction2 = leftButton.getClickAction()) == null)) {
                            actionItemData = clickAction2;
                        }
                        crystalSnippetV2Type2Interaction.onCrystalSnippetV2Type2Clicked(actionItemData);
                        return;
                    }
                    return;
                }
                return;
            // Same rules as the left button, applied to the right button.
            case 1:
                CrystalSnippetDataType2 crystalSnippetDataType22 = crystalSnippetV2Type2.getData();
                if (crystalSnippetDataType22 != null) {
                    CrystalSnippetV2Type2Interaction crystalSnippetV2Type2Interaction2 = crystalSnippetV2Type2.getInteraction();
                    if (crystalSnippetV2Type2Interaction2 != null) {
                        ButtonData rightButton = crystalSnippetDataType22.getRightButton();
                        if (!(rightButton == null || (clickAction = rightButton.getClickAction()) == null)) {
                            actionItemData = clickAction;
                        }
                        crystalSnippetV2Type2Interaction2.onCrystalSnippetV2Type2Clicked(actionItemData);
                        return;
                    }
                    return;
                }
                return;
            // Bottom button: tracking depends only on the UI bridge delegate, not on any disable
            // flag, and it sends null when there is no data.
            default:
                if (UiLibBridge.INSTANCE.getDelegate() != null) {
                    AnalyticsTrackingProvider analyticsTrackingProvider = new AnalyticsTrackingProvider();
                    CrystalSnippetDataType2 crystalSnippetDataType23 = crystalSnippetV2Type2.getData();
                    analyticsTrackingProvider.trackWithDataProvider(crystalSnippetDataType23 != null ? crystalSnippetDataType23.getBottomButton() : null);
                }
                CrystalSnippetDataType2 crystalSnippetDataType24 = crystalSnippetV2Type2.getData();
                // Unlike the left and right buttons, the callback is skipped entirely unless the
                // bottom button exists and has a click action, so the interaction never receives
                // null from this path.
                if (!(crystalSnippetDataType24 == null || (bottomButton = crystalSnippetDataType24.getBottomButton()) == null || (clickAction = bottomButton.getClickAction()) == null)) {
                    CrystalSnippetV2Type2Interaction crystalSnippetV2Type2Interaction3 = crystalSnippetV2Type2.getInteraction();
                    if (crystalSnippetV2Type2Interaction3 != null) {
                        crystalSnippetV2Type2Interaction3.onCrystalSnippetV2Type2Clicked(clickAction);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
