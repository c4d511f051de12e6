/*
 * Handles clicks on the toggle buttons of a v2 type-2 crystal snippet, in three variants picked by
 * an action code. Each listener captures the snippet, its data and one toggle button's data at
 * construction time, so a click reports that captured state rather than re-reading it. Code 0
 * tells the interaction about the first button and code 1 about the middle one. Any other code,
 * including the value 2 set by the three-argument constructor, tracks first and then reports the
 * first button. Tracking runs only when the button does not disable click tracking and the UI
 * bridge has a delegate.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;
import com.zomato.ui.lib.data.button.ToggleButtonData;
import com.zomato.ui.lib.init.UiLibBridge;
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2;

public final class CrystalSnippetV2Type2ButtonClickListener implements View.OnClickListener {
    public final int actionType;
    public final CrystalSnippetV2Type2 snippet;
    /**
     * Captured once and handed as is to the interaction callbacks.
     */
    public final CrystalSnippetDataType2 snippetData;
    /**
     * Used for tracking on every path and dereferenced without a null check, so it must be
     * non-null for any click.
     */
    public final ToggleButtonData toggleButtonData;

    /**
     * Fixes the action code to 2, which lands in the default branch: tracking, then
     * onFirstButtonClicked.
     */
    public CrystalSnippetV2Type2ButtonClickListener(ToggleButtonData toggleButtonData, CrystalSnippetV2Type2 crystalSnippetV2Type2, CrystalSnippetDataType2 crystalSnippetDataType2) {
        this.actionType = 2;
        this.toggleButtonData = toggleButtonData;
        this.snippet = crystalSnippetV2Type2;
        this.snippetData = crystalSnippetDataType2;
    }

    /**
     * The general form, where the caller picks the branch through actionType.
     */
    public CrystalSnippetV2Type2ButtonClickListener(CrystalSnippetV2Type2 crystalSnippetV2Type2, CrystalSnippetDataType2 crystalSnippetDataType2, ToggleButtonData toggleButtonData, int actionType) {
        this.actionType = actionType;
        this.snippet = crystalSnippetV2Type2;
        this.snippetData = crystalSnippetDataType2;
        this.toggleButtonData = toggleButtonData;
    }

    @Override
    public final void onClick(View view) {
        CrystalSnippetDataType2 crystalSnippetDataType2 = this.snippetData;
        CrystalSnippetV2Type2 crystalSnippetV2Type2 = this.snippet;
        // Held under its BaseTrackingData type because only tracking uses it here.
        BaseTrackingData toggleButtonData = this.toggleButtonData;
        switch (this.actionType) {
            // First button: the interaction is told before tracking runs, and tracking still runs
            // when there is no interaction.
            case 0:
                CrystalSnippetV2Type2Interaction crystalSnippetV2Type2Interaction = crystalSnippetV2Type2.getInteraction();
                if (crystalSnippetV2Type2Interaction != null) {
                    crystalSnippetV2Type2Interaction.onFirstButtonClicked(crystalSnippetDataType2);
                }
                if (!toggleButtonData.disableClickTracking()) {
                    if (UiLibBridge.INSTANCE.getDelegate() != null) {
                        new AnalyticsTrackingProvider().trackWithDataProvider(toggleButtonData);
                        return;
                    }
                    return;
                }
                return;
            // Middle button: same order and tracking rule as the first button, but it calls
            // onMiddleButtonClicked.
            case 1:
                CrystalSnippetV2Type2Interaction crystalSnippetV2Type2Interaction2 = crystalSnippetV2Type2.getInteraction();
                if (crystalSnippetV2Type2Interaction2 != null) {
                    crystalSnippetV2Type2Interaction2.onMiddleButtonClicked(crystalSnippetDataType2);
                }
                if (!toggleButtonData.disableClickTracking()) {
                    if (UiLibBridge.INSTANCE.getDelegate() != null) {
                        new AnalyticsTrackingProvider().trackWithDataProvider(toggleButtonData);
                        return;
                    }
                    return;
                }
                return;
            // Unlike codes 0 and 1, tracking runs before the interaction is told. The callback
            // used is the same onFirstButtonClicked.
            default:
                if (!toggleButtonData.disableClickTracking()) {
                    if (UiLibBridge.INSTANCE.getDelegate() != null) {
                        // Each tracked click creates a new AnalyticsTrackingProvider; no provider
                        // instance is kept between clicks.
                        new AnalyticsTrackingProvider().trackWithDataProvider(toggleButtonData);
                    }
                }
                CrystalSnippetV2Type2Interaction crystalSnippetV2Type2Interaction3 = crystalSnippetV2Type2.getInteraction();
                if (crystalSnippetV2Type2Interaction3 != null) {
                    crystalSnippetV2Type2Interaction3.onFirstButtonClicked(crystalSnippetDataType2);
                    return;
                }
                return;
        }
    }
}
