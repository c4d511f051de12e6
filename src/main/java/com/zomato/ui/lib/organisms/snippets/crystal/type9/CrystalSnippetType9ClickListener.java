/*
 * Handles clicks on a type-9 crystal snippet, either on its button (code 0) or on the snippet body
 * (any other code). The button path first reports the button data to the globally registered
 * tracking provider, then passes the interaction a click action: the button's own action, or else
 * the snippet's action, or null. The body path passes only the snippet's action. Both read the
 * snippet's current data at click time.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type9;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.init.providers.TrackingProvider;

/**
 * The action code is fixed at construction: 0 for the button, and anything else for the snippet
 * body.
 */
public final class CrystalSnippetType9ClickListener implements View.OnClickListener {
    public final int actionType;
    public final CrystalSnippetType9View snippet;

    public CrystalSnippetType9ClickListener(CrystalSnippetType9View crystalSnippetType9View, int actionType) {
        this.actionType = actionType;
        this.snippet = crystalSnippetType9View;
    }

    @Override
    public final void onClick(View view) {
        ActionItemData clickAction;
        ActionItemData clickAction2;
        ButtonData buttonData2;
        ActionItemData actionItemData = null;
        CrystalSnippetType9View crystalSnippetType9View = this.snippet;
        switch (this.actionType) {
            // Tracking runs before the interaction is looked up, so the button click is recorded
            // even when no interaction is attached.
            case 0:
                TrackingProvider trackingProvider = AtomicLibInit.getTrackingProvider();
                if (trackingProvider != null) {
                    CrystalSnippetDataType9 crystalSnippetDataType9 = crystalSnippetType9View.snippetData;
                    ButtonData buttonData = crystalSnippetDataType9 != null ? crystalSnippetDataType9.getButtonData() : null;
                    ((AnalyticsTrackingProvider) trackingProvider).trackWithDataProvider(buttonData);
                }
                CrystalSnippetType9Interaction crystalSnippetType9Interaction = crystalSnippetType9View.getInteraction();
                if (crystalSnippetType9Interaction != null) {
                    CrystalSnippetDataType9 crystalSnippetDataType92 = crystalSnippetType9View.snippetData;
                    // The action is taken in priority order: the button's click action, then the
                    // snippet's action item data, then null. For example, a button that has no
                    // click action while the snippet has one yields the snippet's action.
                    if ((crystalSnippetDataType92 == null || (buttonData2 = crystalSnippetDataType92.getButtonData()) == null || (clickAction2 = buttonData2.getClickAction()) == null) && (crystalSnippetDataType92 == null || (clickAction2 = crystalSnippetDataType92.getActionItemData()) == null)) {
                        clickAction2 = null;
                    }
                    crystalSnippetType9Interaction.onCrystalSnippetType9ButtonClicked(clickAction2);
                    return;
                }
                return;
            // Unlike the button path, this branch sends no tracking event, and it never looks at
            // the button's action.
            default:
                CrystalSnippetType9Interaction crystalSnippetType9Interaction2 = crystalSnippetType9View.getInteraction();
                if (crystalSnippetType9Interaction2 != null) {
                    CrystalSnippetDataType9 crystalSnippetDataType93 = crystalSnippetType9View.snippetData;
                    if (!(crystalSnippetDataType93 == null || (clickAction = crystalSnippetDataType93.getActionItemData()) == null)) {
                        actionItemData = clickAction;
                    }
                    crystalSnippetType9Interaction2.onCrystalSnippetType9Clicked(actionItemData);
                    return;
                }
                return;
        }
    }
}
